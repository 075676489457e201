package toolbarres;

import free.tube.premium.dzapk.R;

/** The toolbar layouts the pages include, by the names their bindings use. */
public final class ToolbarIds {
    public static final int homeToolbar = R.layout.layout_home_toolbar;
    public static final int homeToolbarLayout = homeToolbar;

    private ToolbarIds() {
    }
}
