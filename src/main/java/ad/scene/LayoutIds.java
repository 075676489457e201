package ad.scene;

import free.tube.premium.dzapk.R;

/** The toolbar layout the settings pages include, under the names their bindings use. */
public final class LayoutIds {
    public static final int layoutToolBar = R.layout.layout_tool_bar;
    public static final int toolBar = R.layout.layout_tool_bar;
}
