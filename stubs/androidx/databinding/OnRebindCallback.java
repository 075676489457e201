// Stand-in for the data-binding runtime (androidx.databinding), which is not served on Maven Central.
package androidx.databinding;

/** Told by ViewDataBinding before and after each pass of executeBindings. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    /** Returning false halts the pass; onCanceled follows. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
