// Written for the build: DrawableIds with the members its callers use.
package res;

public class DrawableIds {
    public static final int carouselButtonBackground = free.tube.premium.dzapk.R.drawable.hiad_carousel_button_bg;
    public static final int ic_privilege_background = free.tube.premium.dzapk.R.drawable.ic_privilege_background;
    public static final int ic_privilege_download = free.tube.premium.dzapk.R.drawable.ic_privilege_download;
    public static final int ic_privilege_hd = free.tube.premium.dzapk.R.drawable.ic_privilege_hd;
    public static final int ic_privilege_popup = free.tube.premium.dzapk.R.drawable.ic_privilege_popup;
}
