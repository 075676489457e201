// Stand-in for the ad SDK class ImageLoader: a plain placeholder with only the members the bundled SDK copies call.
// It loads no picture; an image view given a placeholder shows the placeholder, as a loader does until its picture comes.
package adutil;

public class ImageLoader {
    public static <R> R loadBitmap(android.content.Context a0, java.lang.String a1, Object a2) { return null; }
    public static <R> R loadInto(android.content.Context a0, android.widget.ImageView a1, java.lang.String a2) { return null; }
    public static <R> R loadIntoWithPlaceholder(android.content.Context a0, android.widget.ImageView a1, java.lang.String a2, int a3) { a1.setImageResource(a3); return null; }
}
