package v30;

import free.tube.premium.dzapk.R;

/** The layout of the trending lists (the mapper's name and the pages' name). */
public final class TrendingChildLayout {
    public static final int fragment_trending = R.layout.fragment_trending;
    public static final int LAYOUT_ID = fragment_trending;

    private TrendingChildLayout() {
    }
}
