package app.music;

import free.tube.premium.dzapk.R;

/** Toast texts of adding a playlist to the library and removing it. */
public final class PlaylistOptionLabel {
    public static final int libraryAddSuccess = R.string.library_add_success;
    public static final int libraryAddFailed = R.string.library_add_failed;
    public static final int libraryRemoveSuccess = R.string.library_remove_success;
    public static final int libraryRemoveFailed = R.string.library_remove_failed;

    private PlaylistOptionLabel() {
    }
}
