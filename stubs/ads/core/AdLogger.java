// Stand-in for AdLogger, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AdLogger {
    public static <R> R info(java.lang.String a0, java.lang.String a1) { return null; }
}
