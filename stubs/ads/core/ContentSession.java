// Stand-in for ContentSession, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ContentSession {
    public static java.io.File getStorageDir(android.content.Context a0, java.lang.String a1) { return null; }
}
