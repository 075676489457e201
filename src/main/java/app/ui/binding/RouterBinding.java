/*
 * Binding for a layout bound only at its root FrameLayout, taking a RouterViewModel as variable
 * 108. The constructor maps one slot, and invalidateAll marks bit 2. setViewModel only stores the
 * model in routerViewModel, and executeBindings clears the flags without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.cydetro.tuber.ptoapp.router.RouterViewModel;

public class RouterBinding extends RouterBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout rootLayout;
    public long mDirtyFlags;

    public RouterBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, no includes and no id map, so only the root is found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public RouterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bit 2 and requests a first pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z;
        // Any id other than 108 returns false; for 108 the value must be a RouterViewModel or the
        // cast throws ClassCastException.
        if (108 == variableId) {
            setViewModel((RouterViewModel) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(RouterViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested here.
        this.routerViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
