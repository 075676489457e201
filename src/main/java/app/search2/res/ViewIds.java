package app.search2.res;

import free.tube.premium.dzapk.R;

/** View ids of the search result list: the id of a row drawn on a group background, and the tag key of a row's divider offset. */
public final class ViewIds {
    public static final int groupBackground = R.id.search_group_background;
    public static final int dividerOffset = R.id.search_divider_offset;
    /** The result page's container of the upgrade guide. */
    public static final int quaneLixContainer = R.id.fragmentContainer;

    private ViewIds() {
    }
}
