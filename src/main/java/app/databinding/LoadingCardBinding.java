/*
 * Concrete card binding that fills the root, icon and title slots of the card base and switches on
 * an included round loading view. It observes no LiveData and accepts no variables. Its only work
 * is the pass after each invalidation, which calls setShowLoading(true), plus forwarding
 * invalidation, lifecycle and binding passes to the included loading binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fission.ViewIds;
import res.Layouts;
import binding.LoadingRoundBinding;

public class LoadingCardBinding extends CardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The binding has four slots: the root at 0, the included layout_loading_round binding at
        // 1, and the icon and title views, located by id, at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_loading_round"}, new int[] {1}, new int[] {Layouts.layout_loading_round});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.icon, 2);
        sViewsWithIds.put(ViewIds.title, 3);
    }
    // views
    public final LoadingRoundBinding loadingBinding;

    // State
    public long mDirtyFlags = -1L;

    public LoadingCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LoadingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed LiveData fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
        );
        this.cardLayout.setTag(null);
        this.loadingBinding = (LoadingRoundBinding) bindings[1];
        setContainedBinding(this.loadingBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit, and invalidateAll is the only method that sets
                // it, so the loading flag is written once per invalidation.
                mDirtyFlags = 1L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables; every id is reported as set without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            loadingBinding.setShowLoading(true);
        }
        // Runs the child's pending bindings after setShowLoading, so the child sees the value in
        // the same pass.
        ViewDataBinding.executeBindingsOn(loadingBinding);
    }
}
