package app.search2.res;

import free.tube.premium.dzapk.R;

/** Dimensions of the search result list. */
public final class SearchDimens {
    public static final int dividerHeight = R.dimen.search_result_divider_height;

    private SearchDimens() {
    }
}
