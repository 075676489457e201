/*
 * Binds the pull-to-refresh list layout: the root, a PagerSwipeRefreshLayout and a RecyclerView
 * are mapped into the parent binding, and the only binding work is applying the refresh color on a
 * full refresh. It has no variables, so after the constructor's invalidateAll nothing marks it
 * dirty again unless invalidateAll is called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.music.OptionDialogTitleId;
import app.music.ViewIds;
import app.selvotro.RecyclerBindings;

import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

public class RefreshLayoutBinding extends PagerListBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view is found by id into slot 2; the refresh layout at slot 1 is found by
        // its binding tag, so only it and the root have their tags cleared.
        sViewsWithIds.put(OptionDialogTitleId.recyclerView, 2);
    }
    // bit 0: invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public RefreshLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RefreshLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (PagerSwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is the only flag; getColorFromResource resolves ViewIds.refreshColor using the
        // refresh layout's context.
        if ((dirtyFlags & 0x1L) != 0) {
            RecyclerBindings.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(refreshLayout, ViewIds.refreshColor));
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since no value here feeds a view.
        boolean variableSet = true;
        return variableSet;
    }

}
