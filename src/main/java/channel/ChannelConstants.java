package channel;

import free.tube.premium.dzapk.R;

/** Layout ids of the channel screens, by the names the bindings use. */
public final class ChannelConstants {
    public static final int titleLayout = R.layout.layout_item_channel_about_desc;
    public static final int descriptionItemLayout = R.layout.layout_item_channel_about_desc;

    // the channel module's layouts, by file name (its data-binding mapper)
    public static final int fragment_channel_entrance = R.layout.fragment_channel_entrance;
    public static final int fragment_channel_home = R.layout.fragment_channel_home;
    public static final int fragment_channel_list = R.layout.fragment_channel_list;
    public static final int layout_item_channel_about_desc = R.layout.layout_item_channel_about_desc;
    public static final int layout_item_channel_about_info = R.layout.layout_item_channel_about_info;
    public static final int layout_item_channel_about_platform = R.layout.layout_item_channel_about_platform;
    public static final int layout_item_channel_banner = R.layout.layout_item_channel_banner;
    public static final int layout_item_channel_channellist = R.layout.layout_item_channel_channellist;
    public static final int layout_item_channel_expandable = R.layout.layout_item_channel_expandable;
    public static final int layout_item_channel_info = R.layout.layout_item_channel_info;
    public static final int layout_item_channel_list_header = R.layout.layout_item_channel_list_header;
    public static final int layout_item_channel_playlist = R.layout.layout_item_channel_playlist;
    public static final int layout_item_channel_sort_header = R.layout.layout_item_channel_sort_header;
    public static final int layout_item_channel_video = R.layout.layout_item_channel_video;
    public static final int layout_item_channel_videolist = R.layout.layout_item_channel_videolist;

    // the same layouts by the names the pages and items use
    public static final int layout = fragment_channel_entrance;
    public static final int fragmentChannelList = fragment_channel_list;
    public static final int itemLayout = layout_item_channel_info;
    public static final int profileLayout = layout_item_channel_about_info;
    public static final int aboutItemLayout = layout_item_channel_about_info;
    public static final int platformItemLayout = layout_item_channel_about_platform;
    public static final int imageItem = layout_item_channel_banner;
    public static final int iconLayout = layout_item_channel_banner;
    public static final int channelItemLayout = layout_item_channel_channellist;
    public static final int expandItem = layout_item_channel_expandable;
    public static final int placeholderLayout = layout_item_channel_expandable;
    public static final int titleSubtitleLayout = layout_item_channel_list_header;
    public static final int shelfItem = layout_item_channel_list_header;
    public static final int playlistItemLayout = layout_item_channel_playlist;
    public static final int sortItem = layout_item_channel_sort_header;
    public static final int channelCardLayout = layout_item_channel_sort_header;
    public static final int videoItemLayout = layout_item_channel_video;
    public static final int mixedVideoItemLayout = layout_item_channel_videolist;
    public static final int tabItemLayout = R.layout.layout_channel_sort_option;
    public static final int CHANNEL_VIDEO = layout_item_channel_videolist;

    private ChannelConstants() {
    }
}
