package app.music;

import free.tube.premium.dzapk.R;

/** Layout ids of the music screens: the mapper's names and the names the rows use. */
public final class LayoutIds {
    public static final int FRAGMENT_MUSIC = R.layout.fragment_music;
    public static final int MUSIC_FRAGMENT = FRAGMENT_MUSIC;
    public static final int FRAGMENT_MUSIC_CHARTS = R.layout.fragment_music_charts;
    public static final int fragment_music_charts = FRAGMENT_MUSIC_CHARTS;
    public static final int FRAGMENT_MUSIC_HOME = R.layout.fragment_music_home;
    public static final int fragment_music_home = FRAGMENT_MUSIC_HOME;
    public static final int FRAGMENT_MUSIC_NEW_RELEASES = R.layout.fragment_music_new_releases;
    public static final int fragment_music_new_releases = FRAGMENT_MUSIC_NEW_RELEASES;
    public static final int LAYOUT_MUSIC_CHARTS_AREA_FILTER_ITEM = R.layout.layout_music_charts_area_filter_item;
    public static final int LAYOUT_MUSIC_CHARTS_CHANNEL_ITEM = R.layout.layout_music_charts_channel_item;
    public static final int chartsChannelItem = LAYOUT_MUSIC_CHARTS_CHANNEL_ITEM;
    public static final int LAYOUT_MUSIC_CHARTS_COUNTRY_OPTION_ITEM = R.layout.layout_music_charts_country_option_item;
    /** The charts page's country filter row (CountryOptionItem, bound by MusicChartsBinding). */
    public static final int countryOptionItem = LAYOUT_MUSIC_CHARTS_AREA_FILTER_ITEM;
    public static final int countryOption = LAYOUT_MUSIC_CHARTS_COUNTRY_OPTION_ITEM;
    public static final int countryPopup = R.layout.layout_music_country_popup;
    public static final int LAYOUT_MUSIC_CHARTS_HOR_LIST_GROUP = R.layout.layout_music_charts_hor_list_group;
    public static final int musicHeader = LAYOUT_MUSIC_CHARTS_HOR_LIST_GROUP;
    public static final int LAYOUT_MUSIC_CHARTS_SINGLE_HOR_GROUP = R.layout.layout_music_charts_single_hor_group;
    public static final int recyclerHeader = LAYOUT_MUSIC_CHARTS_SINGLE_HOR_GROUP;
    public static final int LAYOUT_MUSIC_CHARTS_SONG_ITEM = R.layout.layout_music_charts_song_item;
    public static final int chartsSongItem = LAYOUT_MUSIC_CHARTS_SONG_ITEM;
    public static final int LAYOUT_MUSIC_NEW_RELEASES_ITEM = R.layout.layout_music_new_releases_item;
    public static final int newReleasesItem = LAYOUT_MUSIC_NEW_RELEASES_ITEM;
    public static final int LAYOUT_MUSIC_SLIM_GROUP = R.layout.layout_music_slim_group;
    public static final int searchResults = LAYOUT_MUSIC_SLIM_GROUP;
    public static final int LAYOUT_MUSIC_SLIM_MIXES_ITEM = R.layout.layout_music_slim_mixes_item;
    public static final int slimMixesItem = LAYOUT_MUSIC_SLIM_MIXES_ITEM;
    public static final int LAYOUT_MUSIC_SLIM_VIDEO_ITEM = R.layout.layout_music_slim_video_item;
    public static final int slimVideoItem = LAYOUT_MUSIC_SLIM_VIDEO_ITEM;
    public static final int LAYOUT_MUSIC_SMALL_CARD_CHANNEL_ITEM = R.layout.layout_music_small_card_channel_item;
    public static final int smallChannelItem = LAYOUT_MUSIC_SMALL_CARD_CHANNEL_ITEM;
    public static final int LAYOUT_MUSIC_SMALL_CARD_GROUP = R.layout.layout_music_small_card_group;
    public static final int MIXED_SECTION = LAYOUT_MUSIC_SMALL_CARD_GROUP;
    public static final int LAYOUT_MUSIC_SMALL_CARD_MIXES_ITEM = R.layout.layout_music_small_card_mixes_item;
    public static final int mixesItem = LAYOUT_MUSIC_SMALL_CARD_MIXES_ITEM;
    public static final int LAYOUT_MUSIC_SMALL_CARD_PLAYLIST_ITEM = R.layout.layout_music_small_card_playlist_item;
    public static final int playlistItem = LAYOUT_MUSIC_SMALL_CARD_PLAYLIST_ITEM;
    public static final int LAYOUT_MUSIC_SMALL_CARD_VIDEO_ITEM = R.layout.layout_music_small_card_video_item;
    public static final int videoItem = LAYOUT_MUSIC_SMALL_CARD_VIDEO_ITEM;
    public static final int LAYOUT_OPERATION_CHANNEL_ITEM = R.layout.layout_operation_channel_item;
    public static final int operationChannelItem = LAYOUT_OPERATION_CHANNEL_ITEM;
    public static final int LAYOUT_OPERATION_HORIZONTAL_GROUP = R.layout.layout_operation_horizontal_group;
    public static final int PLAYLIST_SECTION = LAYOUT_OPERATION_HORIZONTAL_GROUP;
    public static final int LAYOUT_OPERATION_MIXES_ITEM = R.layout.layout_operation_mixes_item;
    public static final int operationMixesItem = LAYOUT_OPERATION_MIXES_ITEM;
    public static final int LAYOUT_OPERATION_PLAYLIST_ITEM = R.layout.layout_operation_playlist_item;
    public static final int operationPlaylistItem = LAYOUT_OPERATION_PLAYLIST_ITEM;
    public static final int LAYOUT_OPERATION_VIDEO_ITEM = R.layout.layout_operation_video_item;
    public static final int musicCharts = LAYOUT_MUSIC_CHARTS_AREA_FILTER_ITEM;
    public static final int thumbnailItem = LAYOUT_OPERATION_CHANNEL_ITEM;
    public static final int videoInfo = LAYOUT_MUSIC_CHARTS_SONG_ITEM;
    public static final int playlistInfo = LAYOUT_MUSIC_NEW_RELEASES_ITEM;
    public static final int channelItem = LAYOUT_MUSIC_SMALL_CARD_CHANNEL_ITEM;
    public static final int search = LAYOUT_MUSIC_SMALL_CARD_GROUP;
    public static final int searchHeader = LAYOUT_OPERATION_HORIZONTAL_GROUP;
    public static final int thumbnailRow = LAYOUT_OPERATION_VIDEO_ITEM;
    public static final int thumbnailCard = LAYOUT_OPERATION_PLAYLIST_ITEM;
    public static final int operationVideoItem = LAYOUT_OPERATION_VIDEO_ITEM;

    private LayoutIds() {
    }
}
