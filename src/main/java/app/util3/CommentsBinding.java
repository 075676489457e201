// Written for the build: CommentsBinding with the members its callers use.
package app.util3;

public class CommentsBinding {
    public static boolean isEqual(java.lang.String a0, java.lang.String a1) { return false; }
}
