package featuredres;

import free.tube.premium.dzapk.R;

/** Layout ids of the home and featured screens: the mapper's names and the names the pages use. */
public final class FeaturedLayouts {
    public static final int fragment_home = R.layout.fragment_home;
    public static final int fragmentHome = fragment_home;
    public static final int fragment_featured = R.layout.fragment_featured;
    public static final int fragment_featured_container = R.layout.fragment_featured_container;
    public static final int layout_login_guide = R.layout.layout_login_guide;
    public static final int layoutDalneLio = layout_login_guide;
    public static final int tabItem = R.layout.layout_featured_tab_item;
    public static final int groupHeader = layout_login_guide;

    private FeaturedLayouts() {
    }
}
