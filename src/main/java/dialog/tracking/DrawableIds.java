package dialog.tracking;

import free.tube.premium.dzapk.R;

/** The config dialog icon's placeholder and error drawables: "on" shows one, "off" shows none. */
public final class DrawableIds {
    public static final int on = R.drawable.icon_placeholder_rect;
    public static final int off = android.R.color.transparent;

    private DrawableIds() {
    }
}
