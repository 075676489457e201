/*
 * Abstract callback: subclasses implement dispatchWithOptions and release. deliver sends input
 * with null ActivityOptionsCompat, so calls without options use the same path.
 */
package callbacks;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

public abstract class ResultCallback<I> {

    public abstract void dispatchWithOptions(@SuppressLint("UnknownNullness") I input,
                                             @Nullable androidx.core.app.ActivityOptionsCompat options);

    public abstract void release();

    /**
     * Equivalent to dispatchWithOptions(input, null). The input may be null, as the suppressed
     * nullness annotation allows.
     */
    public void deliver(@SuppressLint("UnknownNullness") I input) {
        dispatchWithOptions(input, null);
    }
}
