// Stand-in for ClassChecker, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ClassChecker {
    public static <R> R isAvailable(java.lang.String a0) { return null; }
}
