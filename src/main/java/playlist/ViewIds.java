package playlist;

import free.tube.premium.dzapk.R;

/** Views of the playlist module's layouts found by id: the add panel's cancel text and divider. */
public final class ViewIds {
    public static final int cancelText = R.id.playlist_add_cancel;
    public static final int divider = R.id.playlist_add_divider;

    private ViewIds() {
    }
}
