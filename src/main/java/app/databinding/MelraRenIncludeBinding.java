/*
 * Binds a ConstraintLayout root that includes the layout_vip_progress layout, and passes its
 * MelraRenViewModel down to that included binding. setViewModel sets bit 1 and invalidateAll sets
 * bit 2. executeBindings forwards the model when either bit is set, then always runs the child's
 * bindings. Lifecycle owner, pending-state checks and invalidation are all passed through to the
 * child, so the two behave as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.resources.BindingVariables;
import res.LayoutIds;

import com.ixvonex.module.fission_impl.fans.page.banner.myself.limit.MelraRenViewModel;

import androidx.lifecycle.LifecycleOwner;

public class MelraRenIncludeBinding extends MelraRenBinding {

    public final ItemBaseBinding layoutProgress;
    public final ConstraintLayout container;

    public long mDirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits inside root slot 0 and receives binding slot 1, so mapBindings needs
        // two slots.
        sIncludes.setIncludes(0, new String[]{"layout_vip_progress"}, new int[]{1}, new int[]{LayoutIds.layout_vip_progress});
        sViewsWithIds = null;
    }

    public MelraRenIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // Setters for binding variables

    public void setViewModel(@Nullable MelraRenViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that any LiveData the included binding observes follows the same lifecycle.
        this.layoutProgress.setLifecycleOwner(lifecycleOwner);
    }

    public MelraRenIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutProgress = (ItemBaseBinding)bindings[1];
        // Registers the child as contained, so rebind requests from the child are routed through
        // this binding.
        this.setContainedBinding(this.layoutProgress);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            this.setViewModel((MelraRenViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MelraRenViewModel viewModel = super.viewModel;
        // Mask 3: a new model (1) or a full refresh (2) passes the model, including null, to the
        // child.
        if ((dirtyFlags & 3L) != 0L) {
            this.layoutProgress.setViewModel(viewModel);
        }

        // Runs on every pass, even with no dirty bits here, so the child's own pending changes are
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.layoutProgress);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when either this binding or the child still has some.
        return this.layoutProgress.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidating the child as well makes a full refresh cover the included layout.
        this.layoutProgress.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
