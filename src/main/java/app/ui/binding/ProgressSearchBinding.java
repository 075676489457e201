/*
 * Drives a single ProgressBar from the progress LiveData of a BackgroundPlayDialogViewModel.
 * setViewModel and the LiveData observer set dirty bits and request a rebind. executeBindings then
 * moves the observer to the current model's LiveData, writes the value into the bar, and shows the
 * bar only for non-negative values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui3.ViewKt;
import free.tube.premium.cydetro.tuber.ptoapp.player.background.search.BackgroundPlayDialogViewModel;

public class ProgressSearchBinding extends LoadingBarBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Bits: 1 progress LiveData changed, 2 view model replaced, 4 invalidateAll. executeBindings
     * tests all three together as mask 7.
     */
    public long mDirtyFlags;

    public ProgressSearchBinding(DataBindingComponent dataBindingComponent, View view) {
        // 1 view: the ProgressBar is the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    public ProgressSearchBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 1 observed slot, id 0, for the progress LiveData.
        super(dataBindingComponent, view, 1, (ProgressBar) objArr[0]);
        this.mDirtyFlags = -1L;
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable 108 is accepted. Other ids return false.
        if (108 == i) {
            setViewModel((BackgroundPlayDialogViewModel) obj);
            return true;
        }
        return false;
    }

    /**
     * Bit 2 falls inside mask 7, so the next pass re-reads progress from the new model and moves
     * the observer to its LiveData.
     */
    @Override // app.ui.binding.LoadingBarBinding
    public void setViewModel(BackgroundPlayDialogViewModel backgroundPlayDialogViewModel) {
        this.viewModel = backgroundPlayDialogViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Property id 0 means the LiveData value changed. Bit 1 schedules a refresh of the bar.
     */
    public final boolean onChangeProgress(androidx.lifecycle.MutableLiveData<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int i;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BackgroundPlayDialogViewModel backgroundPlayDialogViewModel = this.viewModel;
        boolean z = false;
        if ((j & 7) != 0) {
            LiveData liveData;
            if (backgroundPlayDialogViewModel != null) {
                liveData = backgroundPlayDialogViewModel.getProgress();
            } else {
                liveData = null;
            }
            // A null model unregisters slot 0, so no further progress updates arrive until a model
            // is set.
            updateLiveDataRegistration(0, liveData);
            int progress = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            // Negative values hide the bar: -1 gives z false. A null value unboxes to 0 and shows
            // the bar at 0, and 40 shows it at 40. The progress is still written while the bar is
            // hidden.
            z = progress >= 0;
            i = progress;
        } else {
            i = 0;
        }
        // Same mask as above, so both writes happen exactly when the value was recomputed.
        if ((j & 7) != 0) {
            ViewKt.setVisible(this.progressBar, z);
            this.progressBar.setProgress(i);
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

    /**
     * Bit 4 is inside mask 7, so the first pass always reads and applies the current progress.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only slot 0 exists. Any other id is ignored.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeProgress((androidx.lifecycle.MutableLiveData) obj, i2);
    }
}
