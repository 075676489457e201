// Written for the build: ImageUtils with the members its callers use.
package app.util3;

public class ImageUtils {
    public static android.graphics.Rect getImageBounds(java.lang.String a0) { return null; }
}
