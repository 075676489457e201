// Written for the build: IdRes with the members its callers use.
package res;

public class IdRes {
    public static final int actionDialogFirstButton = 0x7f0a0946;
    public static final int actionDialogSecondButton = 0x7f0a39d6;
    public static final int carouselItemButton = 0x7f0ab5f5;
    public static final int carouselItemIcon = 0x7f0a84ee;
    public static final int carouselItemTitle = 0x7f0a97e5;
}
