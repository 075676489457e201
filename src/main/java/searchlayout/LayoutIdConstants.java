package searchlayout;

import com.ixvonex.module.search_impl.R;

/** Layouts of the search module, as its data-binding mapper names them. */
public final class LayoutIdConstants {
    public static final int FRAGMENT_FILTER_CONDITION = R.layout.fragment_filter_condition;
    public static final int FRAGMENT_REMOVE_HISTORY = R.layout.fragment_remove_history;
    public static final int FRAGMENT_SEARCH = R.layout.fragment_search;
    public static final int FRAGMENT_SEARCH_CONTENT = R.layout.fragment_search_content;
    /** The filter drawer (SearchFilterDialog). */
    public static final int FRAGMENT_SEARCH_FILTER = R.layout.dialog_search_filter;
    public static final int FRAGMENT_SEARCH_LITTLE_FILTER = R.layout.fragment_search_little_filter;
    public static final int FRAGMENT_SEARCH_RESULT = R.layout.fragment_search_result;
    public static final int LAYOUT_ASSOCIATE_ITEM = R.layout.layout_associate_item;
    public static final int LAYOUT_FILTER_CONDITION_ITEM = R.layout.layout_filter_condition_item;
    /** One filter group of the drawer. */
    public static final int LAYOUT_FILTER_ITEM = R.layout.item_search_filter;
    public static final int LAYOUT_HISTORY_ITEM = R.layout.layout_history_item;
    public static final int LAYOUT_LITTLE_FILTER_ITEM = R.layout.layout_little_filter_item;
    public static final int LAYOUT_SEARCH_CONTENT_EMPTY_ITEM = R.layout.empty;
    public static final int LAYOUT_SEARCH_TOOLBAR = R.layout.layout_search_toolbar;

    private LayoutIdConstants() {
    }
}
