// Stand-in for ContentUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ContentUtils {
    public static int getMode(java.lang.Object a0) { return 0; }
}
