/*
 * Binds a layout with a swipe-refresh around a list and a fragment container. It has no variables.
 * Its single expression applies a colour resource to the refresh indicator, and that runs only on
 * the full rebind that invalidateAll requests.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selvotro.RecyclerBindings;

import featuredres.ColorResIds;
import res.Ids;

import androidx.databinding.DataBindingComponent;

public class RefreshFragmentBinding extends SearchRefreshBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 and 3 are found by id. Slot 1, the swipe-refresh, is not in the table, and the
        // constructor clears its tag along with the root's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.recyclerView, 2);
        sViewsWithIds.put(Ids.fragmentContainer, 3);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public RefreshFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root, 1 the swipe-refresh, 2 the list and 3 the fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RefreshFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (FragmentContainerView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted, and none is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the colour is applied once per full rebind. It is
        // read through the swipe view's own resources.
        if ((dirtyFlags & 0x1L) != 0) {
            RecyclerBindings.setRefreshColors(this.swipeRefresh, ViewDataBinding.getColorFromResource(this.swipeRefresh, ColorResIds.refreshColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change reaches this binding.
        return false;
    }
}
