/*
 * Binds a layout with a root FrameLayout and three text views to a CleanLocalRecentViewModel,
 * turning clicks into onClearClick and onCancelClick calls on the model. Dirty bits record what
 * changed: bit 1 for a new model, bit 2 for a full invalidation. executeBindings acts only on bit
 * 2, attaching the two ClickHandler listeners, and _internalCallbackOnClick looks up the current
 * model when a click happens. Nothing is observed, so onFieldChange never reports a change.
 */
package historybinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.ixvonex.module.history_impl.local_recent.clear.CleanLocalRecentViewModel;
import history.BR;
import history.R;

public class CleanLocalRecentBindingImpl extends CleanLocalRecentBinding implements ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mClearClickListener;
    public final View.OnClickListener mCancelClickListener;
    public long mDirtyFlags;

    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 3 of the bindings array is the view with id title_view; the constructor passes that
        // slot as clearAllView.
        sparseIntArray.put(R.id.title_view, 3);
    }

    public CleanLocalRecentBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Four slots: 0 is the root and 1 to 3 are the text views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public CleanLocalRecentBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        // All bits are set until invalidateAll below replaces them with the full-invalidation bit
        // 2.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // Clears the tags that mapBindings used to locate these views.
        frameLayout.setTag(null);
        this.cancelView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Id 1 selects the clear branch of _internalCallbackOnClick, id 2 the cancel branch.
        this.mClearClickListener = new ClickHandler(this, 1);
        this.mCancelClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only the viewModel variable is known; any other id returns false so the caller sees it
        // was not set.
        if (BR.viewModel != i) {
            return false;
        }
        setModel((CleanLocalRecentViewModel) obj);
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 is the clear path; with a null model the click is dropped.
        if (i == 1) {
            CleanLocalRecentViewModel cleanLocalRecentViewModel = this.mModel;
            if (cleanLocalRecentViewModel != null) {
                cleanLocalRecentViewModel.onClearClick(view);
                return;
            }
            return;
        }
        if (i != 2) {
            return;
        }
        CleanLocalRecentViewModel cleanLocalRecentViewModel2 = this.mModel;
        if (cleanLocalRecentViewModel2 != null) {
            cleanLocalRecentViewModel2.onCancelClick(view);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setModel(CleanLocalRecentViewModel cleanLocalRecentViewModel) {
        this.mModel = cleanLocalRecentViewModel;
        // The bit is set under the same monitor executeBindings uses to read and reset the flags,
        // so a concurrent pass cannot lose it between its read and its reset.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and reset in one locked step, so a bit set while bindings run is
            // kept for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll; a new model (bit 1) needs no work here because
        // clicks read mModel when they happen.
        if ((j & 2) != 0) {
            this.cancelView.setOnClickListener(this.mCancelClickListener);
            this.titleView.setOnClickListener(this.mClearClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags; a pending bit 1 is lost, which changes nothing since no step
            // reads it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field count is 0, so nothing is registered and there is never a change to report.
        return false;
    }
}
