package yx;

import free.tube.premium.dzapk.R;

/** The playlist module's data-bound layouts, as its binder mapper names them. */
public final class LayoutIds {
    public static final int fragment_collected_play_list = R.layout.fragment_collected_play_list;
    public static final int fragment_playlist_add = R.layout.fragment_playlist_add;
    public static final int fragment_playlist_create = R.layout.fragment_playlist_create;
    public static final int fragment_playlist_detail = R.layout.fragment_playlist_detail;
    public static final int layout_add_playlist_item = R.layout.layout_add_playlist_item;
    public static final int layout_my_mixes_item = R.layout.mixes_item;
    public static final int layout_my_playlist_head_item = R.layout.layout_my_playlist_head_item;
    public static final int layout_my_playlist_item = R.layout.playlist_item;
    public static final int layout_playlist_controller_item = R.layout.layout_playlist_controller_item;
    public static final int layout_playlist_info_item = R.layout.layout_playlist_info_item;
    public static final int layout_playlist_no_videos_item = R.layout.layout_playlist_no_videos_item;
    public static final int layout_playlist_video_counts_item = R.layout.layout_playlist_video_counts_item;
    public static final int layout_video_list_item = R.layout.layout_video_list_item;

    private LayoutIds() {
    }
}
