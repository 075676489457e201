// Stand-in for the ad SDK class ImageLoader: only the members the bundled SDK copies call; the view
// loads hand on to Glide, which shows the placeholder until (or instead of) the url's image.
package adutil;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static <R> R loadBitmap(android.content.Context a0, java.lang.String a1, Object a2) { return null; }
    public static <R> R loadInto(android.content.Context a0, android.widget.ImageView a1, java.lang.String a2) {
        Glide.with(a0).load(a2).into(a1);
        return null;
    }
    public static <R> R loadIntoWithPlaceholder(android.content.Context a0, android.widget.ImageView a1, java.lang.String a2, int a3) {
        Glide.with(a0).load(a2).placeholder(a3).into(a1);
        return null;
    }
}
