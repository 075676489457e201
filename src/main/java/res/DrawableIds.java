// Written for the build: DrawableIds with the members its callers use.
package res;

public class DrawableIds {
    public static android.graphics.drawable.Drawable carouselButtonBackground;
}
