// Written for the build: AdStatUtils with the members its callers use.
package app.util3;

public class AdStatUtils {
    public static <R> R report(android.content.Context a0, int a1, java.lang.Object a2, java.lang.String a3) { return null; }
}
