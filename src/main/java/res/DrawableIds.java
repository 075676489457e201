// Written for the build: DrawableIds with the members its callers use.
package res;

public class DrawableIds {
    public static android.graphics.drawable.Drawable carouselButtonBackground;
    public static final int ic_privilege_background = free.tube.premium.dzapk.R.drawable.ic_privilege_background;
    public static final int ic_privilege_download = free.tube.premium.dzapk.R.drawable.ic_privilege_download;
    public static final int ic_privilege_hd = free.tube.premium.dzapk.R.drawable.ic_privilege_hd;
    public static final int ic_privilege_popup = free.tube.premium.dzapk.R.drawable.ic_privilege_popup;
    /** the club page's check-in day cells */
    public static final int checkInItemBackground = free.tube.premium.dzapk.R.drawable.fans_normal_background;
    public static final int checkInGiftItemBackground = free.tube.premium.dzapk.R.drawable.fans_vip_background;
    public static final int checkInCheckedIcon = free.tube.premium.dzapk.R.drawable.ic_input_right_done;
    public static final int checkInLastDayIcon = free.tube.premium.dzapk.R.drawable.ic_input_right_club_yes;
    public static final int checkInGiftIcon = free.tube.premium.dzapk.R.drawable.ic_privilege_hd;
    public static final int checkInDayIcon = free.tube.premium.dzapk.R.drawable.ic_input_left_source;
}
