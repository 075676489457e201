package dialog.tracking;

import free.tube.premium.dzapk.R;

/** Texts of the "Check Update" row. */
public final class StringRes {
    public static final int check_update_tip = R.string.check_update_tip;

    private StringRes() {
    }
}
