package ui.hint;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The "2x" badge shown at the top of the player while a long press speeds playback up. */
public class LongPressHintHelper {
    private TextView hint;

    public void showHint(View root) {
        if (!(root instanceof ViewGroup) || (hint != null && hint.getParent() == root)) {
            return;
        }
        removeHint(root);
        hint = new TextView(root.getContext());
        hint.setText((int) TouchSlopTracker.LONG_PRESS_FACTOR + "x \u25B6\u25B6");
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(0x99000000);
        int pad = (int) (8 * root.getResources().getDisplayMetrics().density);
        hint.setPadding(pad, pad / 2, pad, pad / 2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = pad * 2;
        ((ViewGroup) root).addView(hint, params);
    }

    public void removeHint(View root) {
        if (hint != null && hint.getParent() instanceof ViewGroup) {
            ((ViewGroup) hint.getParent()).removeView(hint);
        }
        hint = null;
    }
}
