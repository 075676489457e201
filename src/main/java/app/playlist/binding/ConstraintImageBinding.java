package app.playlist.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import listres.ViewIds;

/**
 * Binds the view that represents an image-based item.
 */
public class ConstraintImageBinding extends ImageBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    public static final IncludedLayouts includes = null;
    /**
     * Maps a view id to its index in the children array; index 0 is always the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The image view lands at children[1], which the three-argument constructor casts to
        // AppCompatImageView.
        viewIds.put(ViewIds.imageView, 1);
    }

    /**
     * All bits set, so a rebind counts as pending until the constructor's invalidateAll narrows it
     * to 1.
     */
    public long pendingFlags = -1L;

    /**
     * Root view of the bound layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Constructor that accepts a binding component and root view instance to be bound.
     * @param bindingComponent Binding component to use.
     * @param view View to be bound.
     */
    public ConstraintImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 2 is the size of the children array: root at 0, image view at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    /**
     * Constructor that accepts a root view and additional children for binding.
     * @param bindingComponent Binding component to use.
     * @param view View to be bound.
     * @param children Additional sub views to be bound.
     */
    public ConstraintImageBinding(DataBindingComponent bindingComponent, View view, Object[] children) {
        super(bindingComponent, view, 0, (AppCompatImageView) children[1]);
        rootLayout = (ConstraintLayout) children[0];
        rootLayout.setTag(null);
        // Tags the root with this binding so later bind calls on the same view return this
        // instance.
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
        switch (localFieldId) {
            default:
                // No observable fields are registered, so no change is ever handled.
                return false;
        }
    }
}
