/*
 * Binds the collected-playlist page. It maps a root layout, a swipe-refresh layout, an included
 * default toolbar and a recycler view. A long bit mask records what changed: bit 0x1 marks a new
 * view model and 0x2 marks a full invalidation. executeBindings reads and clears this mask under
 * the object's lock, then pushes the view model's toolbar state and the refresh colours. The page
 * observes no LiveData fields, so only setViewModel and invalidateAll trigger a rebind.
 */
package app.playlist.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.playlist_impl.page.playlist_collected.CollectedPlayListViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

import app.selvotro.RecyclerBindings;

import q30.DefaultToolbarBinding;

import p30.ToolbarIds;

import ui.toolbar.ToolbarActions;

import playlist.BR;
import app.resources2.ColorIds;
import app.resources2.ViewIds;

public class CollectedPlaylistBindingImpl extends CollectedPlaylistBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots: 0 is the root layout, 1 the swipe-refresh layout, 2 the toolbar
        // included inside slot 0, and 3 the recycler view found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_default_toolbar"},
                new int[]{2},
                new int[]{ToolbarIds.layout_default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recycler_view, 3);
    }

    public final DefaultToolbarBinding toolBar;
    public final LinearLayout layoutRoot;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CollectedPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CollectedPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered; this is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (PagerSwipeRefreshLayout) bindings[1]);
        this.toolBar = (DefaultToolbarBinding) bindings[2];
        setContainedBinding(this.toolBar);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.swipeRefresh.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs into, the mask: a full invalidation covers everything,
            // including the toolbar state and the colours.
            mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CollectedPlayListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CollectedPlayListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectedPlayListViewModel viewModel = mViewModel;
        ToolbarActions uiState = null;

        // Mask 0x3 matches a new view model or a full invalidation. A null view model passes a
        // null uiState to the toolbar.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                uiState = viewModel.getUiState();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            toolBar.setToolbarActions(uiState);
        }
        // The refresh colours depend on no variable, so they are set only on a full invalidation,
        // such as the first bind.
        if ((dirtyFlags & 0x2L) != 0) {

            RecyclerBindings.setRefreshColors(this.swipeRefresh, getColorFromResource(swipeRefresh, ColorIds.cl_default_background));
        }
        // Runs the included toolbar's own pending bindings after its actions have been set.
        executeBindingsOn(toolBar);
    }

}
