// Stand-in for ImageUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class ImageUtils {
    public static android.graphics.Rect getImageBounds(java.lang.String a0) { return null; }
}
