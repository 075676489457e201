package featuredres;

import free.tube.premium.dzapk.R;

/** View ids of the home and featured layouts. */
public final class TabResIds {
    public static final int tabLayout = R.id.tab_layout;
    public static final int viewPager = R.id.view_pager;
    public static final int tabTitle = R.id.tab_title;
    public static final int recyclerView = R.id.recycler_view;

    private TabResIds() {
    }
}
