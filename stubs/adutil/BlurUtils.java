// Stand-in for the ad SDK class BlurUtils: a plain placeholder with only the members the bundled SDK copies call.
package adutil;

public class BlurUtils {
    public static android.graphics.Bitmap blur(android.graphics.Bitmap a0, int a1, boolean a2, float a3) { return null; }
}
