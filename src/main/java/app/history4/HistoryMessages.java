package app.history4;

import free.tube.premium.dzapk.R;

/** Messages of the watch-history page. */
public final class HistoryMessages {
    public static final int history_removed = R.string.history_removed;

    private HistoryMessages() {
    }
}
