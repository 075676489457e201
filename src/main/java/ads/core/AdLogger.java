// Written for the build: AdLogger with the members its callers use.
package ads.core;

public class AdLogger {
    public static <R> R info(java.lang.String a0, java.lang.String a1) { return null; }
}
