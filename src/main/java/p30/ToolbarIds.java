package p30;

import free.tube.premium.dzapk.R;

/** The toolbar_business module's data-bound layouts. */
public final class ToolbarIds {
    public static final int layout_default_toolbar = R.layout.layout_default_toolbar;
    public static final int layout_download_toolbar = R.layout.layout_download_toolbar;
    public static final int layout_home_toolbar = R.layout.layout_home_toolbar;
}
