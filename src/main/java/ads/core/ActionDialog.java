/*
 * A dialog with two text buttons whose taps go to an optional DialogListener. onCreate sets the
 * layout, then findViews looks up both buttons, then setClickListeners attaches this dialog as
 * their handler; the buttons are null until found, so this order matters. A tap on either button
 * calls the matching listener method and then dismisses the dialog.
 */
package ads.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ads.core.listener.DialogListener;
import res.IdRes;
import res.LayoutIds;

/**
 * 操作提示弹窗
 */
public class ActionDialog extends BaseDialog implements View.OnClickListener {
    public TextView firstButton;
    public TextView secondButton;
    public DialogListener listener;

    public ActionDialog(Context context) {
        super(context);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public final void findViews() {
        firstButton = findViewById(IdRes.actionDialogFirstButton);
        secondButton = findViewById(IdRes.actionDialogSecondButton);
    }

    public final void setClickListeners() {
        if (firstButton != null) {
            firstButton.setOnClickListener(this);
        }
        if (secondButton != null) {
            secondButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are ignored and the dialog stays open.
        if (listener == null) {
            return;
        }
        if (view == firstButton) {
            listener.onFirstButtonClick();
        } else if (view == secondButton) {
            listener.onSecondButtonClick();
        } else {
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.actionDialog);
        findViews();
        setClickListeners();
    }
}
