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
    public static final int carouselItem = 0x7f0aa350;
    public static final int a_fans_privilege = free.tube.premium.dzapk.R.layout.activity_fans_privilege;
    public static final int fansRemindDialog = free.tube.premium.dzapk.R.layout.fragment_remind;
    public static final int lifetimeBanner = free.tube.premium.dzapk.R.layout.fragment_lifetime_banner;
    public static final int velleNor = free.tube.premium.dzapk.R.layout.fragment_friend_banner;
    public static final int invite_code_other_way = free.tube.premium.dzapk.R.layout.layout_vip_club_privilege_item;
    public static final int loading_image = free.tube.premium.dzapk.R.layout.widget_gif_image_view;
    public static final int vipClubLoading = free.tube.premium.dzapk.R.layout.layout_vip_club_loading_item;
    public static final int vipClubRetry = free.tube.premium.dzapk.R.layout.layout_vip_club_empty_item;
    /** the fans (fission) module's data-bound layouts, as its DataBinderMapperImpl names them */
    public static final int ACTIVITY_CLUB = free.tube.premium.dzapk.R.layout.activity_club;
    public static final int ACTIVITY_FANS_PRIVILEGE = free.tube.premium.dzapk.R.layout.activity_fans_privilege;
    public static final int ACTIVITY_INVI_CODE_QA = free.tube.premium.dzapk.R.layout.activity_invi_code_qa;
    public static final int FRAGMENT_CLUB = free.tube.premium.dzapk.R.layout.fragment_club;
    public static final int FRAGMENT_CONGRATULATION = free.tube.premium.dzapk.R.layout.fragment_congratulation;
    public static final int FRAGMENT_ENTER = free.tube.premium.dzapk.R.layout.fragment_enter;
    public static final int FRAGMENT_FRIEND_BANNER = free.tube.premium.dzapk.R.layout.fragment_friend_banner;
    public static final int FRAGMENT_HEAD = free.tube.premium.dzapk.R.layout.fragment_head;
    public static final int FRAGMENT_INVI_CODE_QA = free.tube.premium.dzapk.R.layout.fragment_invi_code_qa;
    public static final int FRAGMENT_KERNEL = free.tube.premium.dzapk.R.layout.fragment_kernel;
    public static final int FRAGMENT_LIFETIME_BANNER = free.tube.premium.dzapk.R.layout.fragment_lifetime_banner;
    public static final int FRAGMENT_LIMIT_BANNER = free.tube.premium.dzapk.R.layout.fragment_limit_banner;
    public static final int FRAGMENT_MYSELF_BANNER = free.tube.premium.dzapk.R.layout.fragment_myself_banner;
    public static final int FRAGMENT_NOTES = free.tube.premium.dzapk.R.layout.fragment_notes;
    public static final int FRAGMENT_PRIVILEGE = free.tube.premium.dzapk.R.layout.fragment_privilege;
    public static final int FRAGMENT_REMIND = free.tube.premium.dzapk.R.layout.fragment_remind;
    public static final int FRAGMENT_SHARE_MYSELF_ENTRANCE = free.tube.premium.dzapk.R.layout.fragment_share_myself_entrance;
    public static final int FRAGMENT_TEXT = free.tube.premium.dzapk.R.layout.fragment_text;
    public static final int FRAGMENT_UNLOCK_PROMPT = free.tube.premium.dzapk.R.layout.fragment_unlock_prompt;
    public static final int LAYOUT_ENTER_INVITE_CODE_ENTRANCE = free.tube.premium.dzapk.R.layout.layout_enter_invite_code_entrance;
    public static final int LAYOUT_FANS_ENTRANCE = free.tube.premium.dzapk.R.layout.layout_fans_entrance;
    public static final int LAYOUT_FANS_TOAST_VIEW = free.tube.premium.dzapk.R.layout.layout_fans_toast_view;
    public static final int LAYOUT_INVI_CODE_OTHER_WAY = free.tube.premium.dzapk.R.layout.layout_invi_code_other_way;
    public static final int LAYOUT_INVI_CODE_QA_TOOL_BAR = free.tube.premium.dzapk.R.layout.layout_invi_code_qa_tool_bar;
    public static final int LAYOUT_INVI_CODE_STEP_ONE = free.tube.premium.dzapk.R.layout.layout_invi_code_step_one;
    public static final int LAYOUT_INVI_CODE_STEP_TWO = free.tube.premium.dzapk.R.layout.layout_invi_code_step_two;
    public static final int LAYOUT_VIP_CLUB_BTN = free.tube.premium.dzapk.R.layout.layout_vip_club_btn;
    public static final int LAYOUT_VIP_CLUB_CHECK_IN = free.tube.premium.dzapk.R.layout.layout_vip_club_check_in;
    public static final int LAYOUT_VIP_CLUB_CHECK_IN_ITEM = free.tube.premium.dzapk.R.layout.layout_vip_club_check_in_item;
    public static final int LAYOUT_VIP_CLUB_EMPTY_ITEM = free.tube.premium.dzapk.R.layout.layout_vip_club_empty_item;
    public static final int LAYOUT_VIP_CLUB_HEAD = free.tube.premium.dzapk.R.layout.layout_vip_club_head;
    public static final int LAYOUT_VIP_CLUB_INPUT_CODE = free.tube.premium.dzapk.R.layout.layout_vip_club_input_code;
    public static final int LAYOUT_VIP_CLUB_INVITE = free.tube.premium.dzapk.R.layout.layout_vip_club_invite;
    public static final int LAYOUT_VIP_CLUB_LOADING_ITEM = free.tube.premium.dzapk.R.layout.layout_vip_club_loading_item;
    public static final int LAYOUT_VIP_CLUB_LOGIN = free.tube.premium.dzapk.R.layout.layout_vip_club_login;
    public static final int LAYOUT_VIP_CLUB_PRIVILEGE_ITEM = free.tube.premium.dzapk.R.layout.layout_vip_club_privilege_item;
    public static final int LAYOUT_VIP_CLUB_RULES = free.tube.premium.dzapk.R.layout.layout_vip_club_rules;
    public static final int LAYOUT_VIP_CLUB_TITLE = free.tube.premium.dzapk.R.layout.layout_vip_club_title;
    public static final int LAYOUT_VIP_PRIVILEGE_ITEM = free.tube.premium.dzapk.R.layout.layout_vip_privilege_item;
    public static final int LAYOUT_VIP_PROGRESS = free.tube.premium.dzapk.R.layout.layout_vip_progress;
    public static final int WIDGET_GIF_IMAGE_VIEW = free.tube.premium.dzapk.R.layout.widget_gif_image_view;
    /** the club page's rows and the invite-code pages' parts */
    public static final int invite_code_header = free.tube.premium.dzapk.R.layout.layout_vip_club_login;
    public static final int layout_invi_code_other_way = free.tube.premium.dzapk.R.layout.layout_invi_code_other_way;
    public static final int layout_invi_code_qa_tool_bar = free.tube.premium.dzapk.R.layout.layout_invi_code_qa_tool_bar;
    public static final int layout_invi_code_step_one = free.tube.premium.dzapk.R.layout.layout_invi_code_step_one;
    public static final int layout_invi_code_step_two = free.tube.premium.dzapk.R.layout.layout_invi_code_step_two;
    public static final int layout_vip_progress = free.tube.premium.dzapk.R.layout.layout_vip_progress;
    public static final int vipClubCheckIn = free.tube.premium.dzapk.R.layout.layout_vip_club_check_in;
    public static final int vipClubHead = free.tube.premium.dzapk.R.layout.layout_vip_club_head;
    public static final int vipClubInvite = free.tube.premium.dzapk.R.layout.layout_vip_club_invite;
    public static final int vipClubSignIn = free.tube.premium.dzapk.R.layout.layout_vip_club_login;
}
