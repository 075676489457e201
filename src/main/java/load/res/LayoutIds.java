package load.res;

import free.tube.premium.dzapk.R;

/** The load-more footer's layout (the adapter library's own). */
public final class LayoutIds {
    public static final int loadMore = R.layout.brvah_quick_view_load_more;

    private LayoutIds() {
    }
}
