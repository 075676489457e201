package app.playlist.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import listres.ViewIds;

/**
 * Binds the view that represents a textual item.
 */
public class LinearTextBinding extends TextBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The text view lands at children[1], which the three-argument constructor casts to
        // TextView.
        viewIds.put(ViewIds.textView, 1);
    }

    /**
     * All bits set, so a rebind counts as pending until invalidateAll narrows it to 1.
     */
    public long pendingFlags = -1L;

    /**
     * Root view of the bound layout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Constructor that accepts a binding component and root view instance to be bound.
     * @param bindingComponent Binding component to use.
     * @param view View to be bound.
     */
    public LinearTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 2 is the size of the children array: root at 0, text view at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    /**
     * Constructor that accepts a root view and additional children for binding.
     * @param bindingComponent Binding component to use.
     * @param view View to be bound.
     * @param children Additional sub views to be bound.
     */
    public LinearTextBinding(DataBindingComponent bindingComponent, View view, Object[] children) {
        super(bindingComponent, view, 0, (TextView) children[1]);
        rootLayout = (LinearLayout) children[0];
        rootLayout.setTag(null);
        // Tags the root with this binding so later bind calls on it return this instance.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public boolean setVariable(int field, @Nullable Object bean) {
        // No variables are handled by data binding in this class
        return true;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void executeBindings() {
        // No bindings to execute, this method only marks the bindings as resolved
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit exists here; executeBindings resets it to 0.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passed 0 observable fields, so there is no change to react to.
        return false;
    }
}
