/*
 * Non-cancelable dialog with two buttons, close and resume, whose clicks are forwarded to an
 * optional CloseListener. The view is inflated from a layout resource. Once the view exists, the
 * dialog window gets a solid color background and both buttons are wired. If no listener is set,
 * clicks do nothing.
 */
package ui.dialog2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.Objects;

import app.sdk.StringIds;
import app.sdk.ViewIds;
import app.sdk.AdSdkLayoutIds;

public class ActionDialogFragment extends AppCompatDialogFragment {

    /**
     * May be set or replaced at any time, and null is allowed, because each click reads it only
     * when it happens.
     */
    public CloseListener listener;

    private void onCloseClicked(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    private void onResumeClicked(View view) {
        if (listener != null) {
            listener.resume();
        }
    }

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        return layoutInflater.inflate(AdSdkLayoutIds.actionDialog, viewGroup, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps cannot dismiss the dialog, so the user must pick one of
        // the two buttons.
        setCancelable(false);
        Dialog dialog = this.getDialog();
        // Throws if the fragment is shown without a dialog, for example when it is embedded as a
        // plain view.
        Objects.requireNonNull(dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(view.getContext(), StringIds.stringResId)));
        TextView close = view.findViewById(ViewIds.closeButton);
        TextView resume = view.findViewById(ViewIds.resumeButton);
        close.setOnClickListener((it) -> {
            this.onCloseClicked(it);
        });
        resume.setOnClickListener((it) -> {
            this.onResumeClicked(it);
        });
    }

    public interface CloseListener {
        void onClose();

        void resume();
    }
}
