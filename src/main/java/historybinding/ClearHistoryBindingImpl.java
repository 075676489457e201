/*
 * Binds a ClearHistoryViewModel to a layout whose ConstraintLayout includes a loading view, and
 * routes clicks on the clear and cancel buttons to the model. The model's loading LiveData is
 * observed as local field 1; when it changes, onFieldChange sets bit 2 and the next
 * executeBindings shows or hides the loading view and clearButton. Dirty bits are 1 for the
 * included binding, 2 for the loading value, 4 for a new model and 8 for a full invalidation. The
 * included binding is invalidated, checked for pending work and executed together with this one
 * and gets the same lifecycle owner.
 */
package historybinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.ixvonex.module.history_impl.page.history_inside.clear_history.ClearHistoryViewModel;
import history.BR;
import history.R;
import binding.LoadingViewBinding;
import app.ui3.ViewKt;

public class ClearHistoryBindingImpl extends ClearHistoryBinding implements ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView1;
    public final View.OnClickListener mClearClickListener;
    public final View.OnClickListener mCancelClickListener;
    public long mDirtyFlags;

    public final FrameLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // Slot 1, the ConstraintLayout, contains the loading layout, whose binding goes into slot
        // 4.
        includedLayouts.setIncludes(1, new String[]{"layout_loading_view"}, new int[]{4}, new int[]{loadinglayout.R.layout.layout_loading_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 5 is the view with id title_view. The constructor stores it in titleView.
        sparseIntArray.put(R.id.title_view, 5);
    }

    public ClearHistoryBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Six slots: 0 root, 1 ConstraintLayout, 2 and 3 the buttons, 4 the included loading
        // binding, 5 the title.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ClearHistoryBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots map to fields by position: 4 is loadingView, 2 is clearButton, 3 is cancelButton
        // and 5 is titleView. Local field count 2 covers ids 0 and 1 in onFieldChange.
        super(dataBindingComponent, view, 2, (LoadingViewBinding) objArr[4], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        // Marks loadingView as contained in this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(this.loadingView);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.clearButton.setTag(null);
        setRootTag(view);
        // Id 1 selects the clear branch of _internalCallbackOnClick, id 2 the cancel branch.
        this.mClearClickListener = new ClickHandler(this, 1);
        this.mCancelClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    public final boolean onChangeLiveBoolean(androidx.lifecycle.MutableLiveData<Boolean> liveData, int i) {
        // Only the catch-all property id counts as a change of the LiveData value; other ids
        // return false.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is inside mask 14 in executeBindings, so the visibility updates run on the
            // next pass.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeLoading(LoadingViewBinding errorViewBinding2, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 lies outside masks 14 and 8, so it only marks this binding as pending;
            // executeBindingsOn still runs the included binding's own pass.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding keeps the loading view's lifecycle-aware bindings on the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setModel((ClearHistoryViewModel) obj);
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 calls onClearClick, id 2 onCancelClick; a null model or any other id does nothing.
        if (i == 1) {
            ClearHistoryViewModel clearHistoryViewModel = this.mModel;
            if (clearHistoryViewModel != null) {
                clearHistoryViewModel.onClearClick(view);
                return;
            }
            return;
        }
        if (i != 2) {
            return;
        }
        ClearHistoryViewModel clearHistoryViewModel2 = this.mModel;
        if (clearHistoryViewModel2 != null) {
            clearHistoryViewModel2.onCancelClick(view);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock, the included binding after it is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.loadingView.hasPendingBindings();
    }

    public void setModel(ClearHistoryViewModel clearHistoryViewModel) {
        this.mModel = clearHistoryViewModel;
        synchronized (this) {
            // Bit 4 is inside mask 14, so a new model has its loading state re-read and
            // re-observed.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        int i2;
        Boolean bool;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClearHistoryViewModel clearHistoryViewModel = this.mModel;
        int i3 = 0;
        // Mask 14 is bits 2, 4 and 8: loading value changed, new model, or full invalidation.
        long j2 = j & 14;
        if (j2 != 0) {
            LiveData<Boolean> loadingState = clearHistoryViewModel != null ? clearHistoryViewModel.getLoadingState() : null;
            // Registers the LiveData as local field 1, so onFieldChange id 1 reports its later
            // updates.
            updateLiveDataRegistration(1, loadingState);
            Boolean loadingValue = loadingState != null ? loadingState.getValue() : null;
            // A null model, null LiveData or null value all unbox to false, meaning not loading.
            boolean isLoading = ViewDataBinding.safeUnbox(loadingValue);
            if (j2 != 0) {
                j |= isLoading ? 32L : 16L;
            }
            // While loading, the loading view shows and clearButton turns invisible
            int i4 = isLoading ? View.INVISIBLE : View.VISIBLE;
            i2 = isLoading ? 1 : 0;
            bool = loadingValue;
            i3 = i4;
        } else {
            bool = null;
            i2 = 0;
        }
        if ((j & 14) != 0) {
            // Example: value true gives a visible loading root, showLoading true and an INVISIBLE
            // clearButton; false or null gives a hidden loading root and a VISIBLE clearButton,
            // with showLoading receiving the raw value, which may be null.
            ViewKt.setVisible(this.loadingView.getRoot(), i2 != 0);
            this.loadingView.setShowLoading(bool);
            this.clearButton.setVisibility(i3);
        }
        if ((j & 8) != 0) {
            // Listeners are attached only on full invalidation, since clicks read mModel when they
            // happen.
            this.cancelButton.setOnClickListener(this.mCancelClickListener);
            this.clearButton.setOnClickListener(this.mClearClickListener);
        }
        // Runs the included binding's pending work after this binding has pushed its values into
        // it.
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both mask 14 and mask 8, so a full pass runs the visibility and the
            // listener steps.
            this.mDirtyFlags = 8L;
        }
        // The included binding also gets a full pass, run later by executeBindingsOn.
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 0 is the included loading binding, id 1 the loading LiveData; any other id is
        // not observed.
        if (i == 0) {
            return onChangeLoading((LoadingViewBinding) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeLiveBoolean((androidx.lifecycle.MutableLiveData) obj, i2);
    }
}
