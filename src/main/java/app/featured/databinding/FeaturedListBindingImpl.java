/*
 * Binds the featured list layout. Its only bound work is giving the refresh layout its refresh
 * color, which happens when bit 4 is set, and only invalidateAll sets that bit. The view model and
 * fragment manager setters just store references.
 */
package app.featured.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.featured_impl.featured.FeaturedViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

import app.selvotro.RecyclerBindings;
import featuredres.ColorResIds;
import featuredres.FeaturedBindingIds;
import featuredres.TabResIds;

public class FeaturedListBindingImpl extends FeaturedListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Only the recycler view is found by id, in slot 2. Slot 0 is the root, and slot 1, the
        // refresh layout, is found through its binding tag.
        int i = TabResIds.recyclerView;
        sViewsWithIds.put(i, 2);
    }

    public FeaturedListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has three slots and no included layouts, since sIncludes is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FeaturedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (PagerSwipeRefreshLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to locate this view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The -1 above is overwritten with 4, so the first pass sets the refresh color.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, Object mLocalFieldObject, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (FeaturedBindingIds.viewModel == variableId) {
            setViewModel((FeaturedViewModel) variable);
        } else if (FeaturedBindingIds.fragmentManager != variableId) {
            return false;
        } else {
            setFragmentManager((FragmentManager) variable);
        }
        return true;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.fragmentManager = fragmentManager;
    }

    public void setViewModel(FeaturedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 comes only from invalidateAll, so the color is resolved from resources and applied
        // on full rebinds, such as the first pass after construction.
        if ((dirtyFlags & 4) != 0) {
            RecyclerBindings.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, ColorResIds.refreshColor));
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

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
