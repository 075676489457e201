// Written for the build: LayoutIds with the members its callers use.
package res;

public class LayoutIds {
    /** the playlist detail's rows: no videos, the video count */
    public static final int playlistPlaceholder = free.tube.premium.dzapk.R.layout.layout_playlist_no_videos_item;
    public static final int playlistVideoCount = free.tube.premium.dzapk.R.layout.layout_playlist_video_counts_item;
    /** the library's playlist and mixes rows */
    public static final int layout_my_playlist_item = free.tube.premium.dzapk.R.layout.playlist_item;
    public static final int layout_mixes_item = free.tube.premium.dzapk.R.layout.mixes_item;
    public static final int actionDialog = 0x7f0a7040;
    public static final int adInfoView = free.tube.premium.dzapk.R.layout.flat_ads_ad_info;
    public static final int adInfoViewCompact = 0x7f0a586f;
    public static final int adMediaView = 0x7f0a07a5;
    public static final int adMoreAppView = 0x7f0adfe0;
    public static final int carouselItem = free.tube.premium.dzapk.R.layout.hiad_carousel_item;
    public static final int a_fans_privilege = free.tube.premium.dzapk.R.layout.activity_fans_privilege;
    public static final int fansRemindDialog = free.tube.premium.dzapk.R.layout.fragment_remind;
    public static final int lifetimeBanner = free.tube.premium.dzapk.R.layout.fragment_lifetime_banner;
    public static final int velleNor = free.tube.premium.dzapk.R.layout.fragment_friend_banner;
    public static final int invite_code_other_way = free.tube.premium.dzapk.R.layout.layout_vip_club_privilege_item;
    public static final int loading_image = free.tube.premium.dzapk.R.layout.widget_gif_image_view;
    public static final int vipClubLoading = free.tube.premium.dzapk.R.layout.layout_vip_club_loading_item;
    public static final int vipClubRetry = free.tube.premium.dzapk.R.layout.layout_vip_club_empty_item;
}
