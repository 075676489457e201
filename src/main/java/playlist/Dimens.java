package playlist;

import free.tube.premium.dzapk.R;

/** Dimensions of the playlist module: the height of one row of the add panel (the list is that times its row count, at most 4.5). */
public final class Dimens {
    public static final int layoutHeight = R.dimen.playlist_add_row_height;

    private Dimens() {
    }
}
