// Stand-in for the data-binding runtime's adapters (androidx.databinding.adapters), which are not served
// on Maven Central.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
