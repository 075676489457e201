package resources;

import free.tube.premium.dzapk.R;

/** Texts of the library's watch-later row. */
public final class WatchLaterStrings {
    public static final int watchLaterSuffix = R.string.watch_later_videos_suffix;
    public static final int loginAskMessage = R.string.watch_later_title;

    private WatchLaterStrings() {
    }
}
