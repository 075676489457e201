package watchlater;

import free.tube.premium.dzapk.R;

/** Layouts of the watch-later module. */
public final class Layouts {
    public static final int watchLaterEntranceItem = R.layout.layout_watch_later_entrance_item;

    private Layouts() {
    }
}
