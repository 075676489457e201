package listres;

import free.tube.premium.dzapk.R;

/** View ids of the playlist detail's plain rows. */
public final class ViewIds {
    public static final int imageView = R.id.playlist_row_image;
    public static final int textView = R.id.playlist_row_text;

    private ViewIds() {
    }
}
