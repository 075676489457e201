// Stand-in for Preconditions, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package common;

public class Preconditions {
    public static <R> R checkNotNull(android.content.Context a0, java.lang.String a1) { return null; }
}
