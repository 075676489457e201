package dialog;

import free.tube.premium.dzapk.R;

/** View ids of the common dialog's buttons (fragment_common_dialog). */
public final class DialogButtonIds {
    public static final int positive = R.id.common_dialog_positive;
    public static final int negative = R.id.common_dialog_negative;
    public static final int checkbox = R.id.common_dialog_checkbox;

    private DialogButtonIds() {
    }
}
