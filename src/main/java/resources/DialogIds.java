package resources;

import free.tube.premium.dzapk.R;

/** Layout of the common confirm dialog that BaseDialogFragment binds. */
public final class DialogIds {
    public static final int _Layout = R.layout.fragment_common_dialog;

    private DialogIds() {
    }
}
