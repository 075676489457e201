// Stand-in for the ad SDK class ImageLoader: a plain placeholder with only the members the bundled SDK copies call.
package adutil;

public class ImageLoader {
    public static <R> R loadBitmap(android.content.Context a0, java.lang.String a1, Object a2) { return null; }
    public static <R> R loadInto(android.content.Context a0, android.widget.ImageView a1, java.lang.String a2) { return null; }
    public static <R> R loadIntoWithPlaceholder(android.content.Context a0, android.widget.ImageView a1, java.lang.String a2, int a3) { return null; }
}
