/*
 * Binds a HistoryInsideListViewModel to a list layout that includes a default toolbar, a
 * swipe-refresh layout and a RecyclerView. On a new model (bit 1) or a full invalidation (bit 2),
 * executeBindings passes the model's toolbar actions to the included toolbar; on a full
 * invalidation alone it also sets the refresh colors from a color resource. Nothing is observed,
 * so later changes inside the model show up only after setModel is called again. The included
 * toolbar binding shares this binding's lifecycle owner, invalidation and pending checks and is
 * executed at the end of each pass.
 */
package historybinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.history_impl.page.history_inside.list.HistoryInsideListViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;
import history.BR;
import history.R;
import app.selvotro.RecyclerBindings;
import q30.DefaultToolbarBinding;
import ui.toolbar.ToolbarActions;

public class HistoryInsideListBindingImpl extends HistoryInsideListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final DefaultToolbarBinding toolbar;

    public final LinearLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The root in slot 0 includes the toolbar layout, whose binding goes into slot 2.
        includedLayouts.setIncludes(0, new String[]{"layout_default_toolbar"}, new int[]{2}, new int[]{toolbarlayout.R.layout.layout_default_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 3 is the RecyclerView found by id.
        sparseIntArray.put(R.id.recycler_view, 3);
    }

    public HistoryInsideListBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Four slots: 0 root, 1 swipe-refresh layout, 2 toolbar binding, 3 RecyclerView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public HistoryInsideListBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[3], (PagerSwipeRefreshLayout) objArr[1]);
        this.mDirtyFlags = -1L;
        DefaultToolbarBinding defaultToolbarBinding = (DefaultToolbarBinding) objArr[2];
        this.toolbar = defaultToolbarBinding;
        // Makes the toolbar binding send its rebind requests through this parent.
        setContainedBinding(defaultToolbarBinding);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's lifecycle-aware bindings on the same owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setModel((HistoryInsideListViewModel) obj);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        return this.toolbar.hasPendingBindings();
    }

    public void setModel(HistoryInsideListViewModel historyInsideListViewModel) {
        this.mModel = historyInsideListViewModel;
        synchronized (this) {
            // Bit 1 is inside mask 3, so the next pass re-reads getToolbar.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HistoryInsideListViewModel historyInsideListViewModel = this.mModel;
        ToolbarActions toolbarActions = null;
        // Mask 3 is bit 1 (new model) or bit 2 (full invalidation).
        long j3 = j2 & 3;
        if (j3 != 0 && historyInsideListViewModel != null) {
            toolbarActions = historyInsideListViewModel.getToolbar();
        }
        if (j3 != 0) {
            // With a null model this passes null.
            this.toolbar.setToolbarActions(toolbarActions);
        }
        if ((j2 & 2) != 0) {
            PagerSwipeRefreshLayout pagerSwipeRefreshLayout = this.swipeRefreshLayout;
            // Colors are applied only on a full invalidation; changing the model does not reapply
            // them.
            RecyclerBindings.setRefreshColors(pagerSwipeRefreshLayout, ViewDataBinding.getColorFromResource(pagerSwipeRefreshLayout, R.color.play_primary));
        }
        // Runs after setToolbarActions, so the toolbar's pass sees the new actions.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so a full pass also re-reads the toolbar actions.
            this.mDirtyFlags = 2L;
        }
        // Gives the toolbar a full pass too.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field count 0: getToolbar's result is read once per pass and not observed.
        return false;
    }
}
