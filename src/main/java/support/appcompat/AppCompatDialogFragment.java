/*
 * Dialog fragment that creates an AppCompatDialog with the fragment's theme and applies the dialog
 * fragment styles to it by requesting a no-title window feature.
 */
package support.appcompat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class AppCompatDialogFragment extends DialogFragment {
    @Override // app.viewmodel2.BaseDialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses getTheme(), so a theme set through setStyle applies to the new dialog.
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override // app.viewmodel2.BaseDialogFragment
    public void setupDialog(Dialog dialog, int style) {
        // Dialogs of any other type, such as one returned by a subclass that overrides
        // onCreateDialog, get the platform's handling instead.
        if (!(dialog instanceof AppCompatDialog)) {
            super.setupDialog(dialog, style);
            return;
        }
        AppCompatDialog appCompatDialog = (AppCompatDialog) dialog;
        // STYLE_NO_TITLE, STYLE_NO_FRAME and STYLE_NO_INPUT all request FEATURE_NO_TITLE.
        // STYLE_NO_INPUT adds its window flags first, and any other style changes nothing.
        if (style != STYLE_NO_TITLE) {
            if (style != STYLE_NO_FRAME) {
                if (style != STYLE_NO_INPUT) {
                    return;
                }
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
        appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
