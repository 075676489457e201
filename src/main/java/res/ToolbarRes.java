package res;

import free.tube.premium.dzapk.R;

/** Icons of the page toolbars (image resources or theme attributes, see ImageViewKt.setImageResAttr). */
public final class ToolbarRes {
    /** the back arrow at the start of the header */
    public static final int defaultBadge = R.drawable.ic_toolbar_back;
    public static final int share = R.drawable.ic_toolbar_share;

    private ToolbarRes() {
    }
}
