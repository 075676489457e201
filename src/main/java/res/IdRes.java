// Written for the build: IdRes with the members its callers use.
package res;

public class IdRes {
    public static final int actionDialogFirstButton = 0x7f0a0946;
    public static final int actionDialogSecondButton = 0x7f0a39d6;
    public static final int carouselItemButton = free.tube.premium.dzapk.R.id.hiad_carousel_button;
    public static final int carouselItemIcon = free.tube.premium.dzapk.R.id.hiad_carousel_icon;
    public static final int carouselItemTitle = free.tube.premium.dzapk.R.id.hiad_carousel_title;
}
