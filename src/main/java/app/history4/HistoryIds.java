package app.history4;

import free.tube.premium.dzapk.R;

/** Layouts of the history list's own rows (listitems). */
public final class HistoryIds {
    public static final int dayHeader = R.layout.item_history_day_header;
    public static final int historyFirst = R.layout.item_history_first;
    public static final int historyInside = R.layout.item_history_inside;
    public static final int placeholder = R.layout.item_history_placeholder;
    public static final int searchBar = R.layout.item_history_search_bar;

    private HistoryIds() {
    }
}
