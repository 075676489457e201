package listres;

import free.tube.premium.dzapk.R;

/** Layouts of the playlist detail's plain rows. */
public final class LayoutIds {
    /** the image shown when a playlist has no videos */
    public static final int imageLayout = R.layout.layout_playlist_no_videos_item;
    /** the video count line */
    public static final int textLayout = R.layout.layout_playlist_video_counts_item;
    /** one video row of the playlist page (ProgressBinding) */
    public static final int progressLayout = R.layout.layout_video_list_item;

    private LayoutIds() {
    }
}
