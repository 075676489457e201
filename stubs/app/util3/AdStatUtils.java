// Stand-in for AdStatUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class AdStatUtils {
    public static <R> R report(android.content.Context a0, int a1, java.lang.Object a2, java.lang.String a3) { return null; }
}
