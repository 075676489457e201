package app.history4;

import free.tube.premium.dzapk.R;

/** Layouts of the history list's own rows (listitems). */
public final class HistoryIds {
    public static final int dayHeader = R.layout.layout_history_inside_head;
    public static final int historyFirst = R.layout.layout_history_inside_error;
    public static final int historyInside = R.layout.layout_history_inside_empty;
    public static final int placeholder = R.layout.layout_history_inside_foot;
    public static final int searchBar = R.layout.layout_history_inside_search;
    public static final int layoutHistoryInsideHead = dayHeader;
    public static final int layoutHistoryInsideError = historyFirst;
    public static final int layoutHistoryInsideEmpty = historyInside;
    public static final int layoutHistoryInsideFoot = placeholder;
    public static final int layoutHistoryInsideSearch = searchBar;

    public static final int layout_history_outside_group = R.layout.layout_history_outside_group;
    public static final int layout_history_outside_item = R.layout.layout_history_outside_item;
    public static final int layout_history_entrance_item = R.layout.layout_history_entrance_item;

    public static final int fragmentClearHistory = R.layout.fragment_clear_history;
    public static final int fragmentClearLocalRecent = R.layout.fragment_clear_local_recent;
    public static final int fragment_history_inside_list = R.layout.fragment_history_inside_list;
    public static final int fragmentHistoryInsideList = fragment_history_inside_list;
    public static final int fragmentHistoryInsideOption = R.layout.fragment_history_inside_option;
    public static final int fragmentLocalRecentOption = R.layout.fragment_local_recent_option;
    public static final int LOCAL_RECENT_OPTION_LAY = fragmentLocalRecentOption;
    public static final int layoutHistoryOptionItem = R.layout.layout_history_option_item;
    public static final int LOCAL_RECENT_OPTION_ITEM = layoutHistoryOptionItem;
    public static final int l = layoutHistoryOptionItem;
    public static final int d = history.BR.viewModel;
    public static final int layoutHistoryEntranceItem = layout_history_entrance_item;
    public static final int layoutHistoryOutsideGroup = layout_history_outside_group;
    public static final int layoutHistoryOutsideItem = layout_history_outside_item;

    private HistoryIds() {
    }
}
