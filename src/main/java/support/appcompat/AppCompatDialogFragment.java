package support.appcompat;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class AppCompatDialogFragment extends DialogFragment {
    @Override // app.viewmodel2.BaseDialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override // app.viewmodel2.BaseDialogFragment
    public void setupDialog(Dialog dialog, int style) {
        // Dialogs that are not AppCompatDialog fall back to the base setup.
        if (!(dialog instanceof AppCompatDialog)) {
            super.setupDialog(dialog, style);
            return;
        }
        AppCompatDialog appCompatDialog = (AppCompatDialog) dialog;
        // Styles 1, 2 and 3 all request window feature 1. Style 3 adds window flags 24 first, and
        // any other style changes nothing.
        if (style != 1) {
            if (style != 2) {
                if (style != 3) {
                    return;
                }
                dialog.getWindow().addFlags(24);
            }
        }
        appCompatDialog.supportRequestWindowFeature(1);
    }
}
