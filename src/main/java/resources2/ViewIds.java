package resources2;

import free.tube.premium.dzapk.R;

/** The view of the list screen that its binding finds by id. */
public final class ViewIds {
    public static final int extraView = R.id.list_screen_extra_view;

    private ViewIds() {
    }
}
