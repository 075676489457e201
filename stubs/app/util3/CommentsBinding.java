// Stand-in for CommentsBinding, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class CommentsBinding {
    public static boolean isEqual(java.lang.String a0, java.lang.String a1) { return false; }
}
