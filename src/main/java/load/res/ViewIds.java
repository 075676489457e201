package load.res;

import free.tube.premium.dzapk.R;

/** The state views of the load-more footer (brvah_quick_view_load_more). */
public final class ViewIds {
    public static final int loading = R.id.load_more_loading_view;
    public static final int loadFail = R.id.load_more_load_fail_view;
    public static final int loadComplete = R.id.load_more_load_complete_view;
    public static final int loadEnd = R.id.load_more_load_end_view;

    private ViewIds() {
    }
}
