/*
 * Wraps another checked-change listener and forwards check events to it only while the clickable
 * flag is set; the flag starts cleared, so setClickable(true) must be called before any event
 * passes through.
 */
package ads.core;

import android.widget.CompoundButton;

public class ClickGuardedCheckListener implements CompoundButton.OnCheckedChangeListener {

    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public boolean clickable = false;

    public ClickGuardedCheckListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Events that arrive while blocked are logged and dropped, not queued or replayed later.
        if (!clickable) {
            Logger.info("OAIDOnCheckedChangeListener", "not click able");
            return;
        }
        onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
    }
}
