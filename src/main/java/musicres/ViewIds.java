package musicres;

import free.tube.premium.dzapk.R;

/** View ids of the music layouts. */
public final class ViewIds {
    public static final int image = R.id.image;
    public static final int list_view = R.id.list_view;
    public static final int recycler_view = R.id.recycler_view;
    public static final int tab_layout = R.id.tab_layout;

    private ViewIds() {
    }
}
