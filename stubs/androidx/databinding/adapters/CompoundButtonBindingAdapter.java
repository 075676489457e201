// Stand-in for the data-binding runtime's adapters (androidx.databinding.adapters), which are not served
// on Maven Central.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Sets the state only when it differs, so that a checked-change listener is not told twice. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}
