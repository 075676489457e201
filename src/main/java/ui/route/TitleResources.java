package ui.route;

import free.tube.premium.dzapk.R;

/** The subscriptions page's toolbar icon (back). */
public final class TitleResources {
    public static final int navigationIcon = R.drawable.ic_btn_global_small_back;
    public static final int icon = navigationIcon;

    private TitleResources() {
    }
}
