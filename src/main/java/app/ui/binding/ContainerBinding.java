/*
 * Binds a layout made of a single LinearLayout, which is passed to the parent as rootLayout. There
 * are no variables or observables, so the dirty flag only records whether the pass scheduled by
 * invalidateAll has run yet. That pass changes no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends LinearContainerBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Stays null because the only view is the root, which is slot 0 and needs no id lookup.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        VIEWS_WITH_IDS = null;
    }

    public ContainerBinding(DataBindingComponent dataBindingComponent, View view) {
        // 1 is the view count: only the root LinearLayout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    public ContainerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 observed slots. Slot 0 becomes the parent's rootLayout.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true for any id but stores nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 1 is cleared by the next executeBindings, which touches no view.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
