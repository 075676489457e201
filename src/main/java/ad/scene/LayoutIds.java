package ad.scene;

import free.tube.premium.dzapk.R;

/** The layouts other layouts include (the settings pages' toolbar; the list screen's empty, loading and error views), under the names their bindings use. */
public final class LayoutIds {
    public static final int layoutToolBar = R.layout.layout_tool_bar;
    public static final int toolBar = R.layout.layout_tool_bar;
    public static final int layoutEmptyView = R.layout.layout_empty_view;
    public static final int layoutLoadingView = R.layout.layout_loading_view;
    public static final int layoutErrorView = R.layout.layout_error_view;
}
