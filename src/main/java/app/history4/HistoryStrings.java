package app.history4;

import free.tube.premium.dzapk.R;

/** Texts of the library's history shelf and entrance. */
public final class HistoryStrings {
    public static final int recentTabText = R.string.history_recent_tab;
    public static final int localTabText = R.string.history_local_tab;
    public static final int loginAskMessage = R.string.history_watch_title;

    private HistoryStrings() {
    }
}
