/*
 * Binds a layout whose only bound view is its root FrameLayout and takes one variable, a
 * LockScreenRemindingViewModel. The constructor maps a single slot, and invalidateAll marks bit 2
 * and requests a rebind. executeBindings only clears the flags, so no view is written from the
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.cydetro.tuber.ptoapp.player.background.guide_dialog.LockScreenRemindingViewModel;

public class LockScreenRemindingBinding extends LockScreenRemindingBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout rootLayout;
    public long mDirtyFlags;

    public LockScreenRemindingBinding(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id map, the single slot holds only the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LockScreenRemindingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The -1 lasts only until invalidateAll below sets bit 2.
        mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z;
        // Id 108 is the only accepted variable, and its value must be a
        // LockScreenRemindingViewModel or the cast throws; other ids return false.
        if (108 == variableId) {
            setModel((LockScreenRemindingViewModel) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public void setModel(LockScreenRemindingViewModel Model) {
        // Stores into the inherited viewModel field without setting a dirty bit or requesting a
        // rebind.
        this.viewModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
