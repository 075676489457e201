/*
 * Binds a dialog layout with three included child bindings to a BackgroundPlayDialogViewModel.
 * Observers on four of the model's LiveData values, and on the children, set bits in mDirtyFlags.
 * requestRebind later runs executeBindings, which takes and clears those bits and recomputes only
 * the values whose bits are set. It then writes them into the title, subtitle and child root
 * views, and finally runs each child's own bindings. setViewModel hands the same model to all
 * three children, and setLifecycleOwner passes the owner down, so LiveData updates reach both this
 * binding and the children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.player.background.search.BackgroundPlayDialogViewModel;

public class BackgroundPlayResultDialogBinding extends DialogBackgroundPlaySearchingBinding {
    /**
     * Index 0 (the root) includes one layout at view slot 6, and index 1 (mboundView1) includes
     * two layouts at slots 4 and 5. mapBindings uses this table to build the child bindings in
     * those slots.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 7 to 10 of the array that mapBindings fills, for views found by id
     * rather than by a binding tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    // Bit flags marking which bound values have to be re-evaluated.
    public long mDirtyFlags;
    public final ConstraintLayout mboundView1;
    public final FrameLayout resultContainer;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"dialog_background_play_result"}, new int[]{6}, new int[]{R.layout.dialog_background_play_result});
        includedLayouts.setIncludes(1, new String[]{"progress_search", "error_retry_dialog"}, new int[]{4, 5}, new int[]{R.layout.progress_search, R.layout.error_retry_dialog});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.iv_tips, 7);
        sparseIntArray.put(R.id.tv_tips, 8);
        sparseIntArray.put(R.id.v_divider, 9);
        sparseIntArray.put(R.id.tv_searching, 10);
    }

    public BackgroundPlayResultDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns an 11-entry array indexed by slot. The
        // second constructor picks the views and child bindings out of that array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    public BackgroundPlayResultDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 7 is the number of observed slots, ids 0 to 6, that onFieldChange dispatches on. Slots
        // 4, 5 and 6 of objArr hold the included child bindings built from INCLUDES.
        super(dataBindingComponent, view, 7, (BackgroundPlayBindingBase) objArr[5], (LoadingBarBinding) objArr[4], (BackgroundPlayDialogBaseBinding) objArr[6], (ImageView) objArr[7], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[10], (TextView) objArr[8], (View) objArr[9]);
        // -1 marks everything dirty only until invalidateAll below replaces it with 256.
        this.mDirtyFlags = -1L;
        // Registering each child as contained makes a rebind that the child requests go through
        // this binding.
        setContainedBinding(this.includedBinding);
        setContainedBinding(this.progressBinding);
        setContainedBinding(this.includedLayout);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.resultContainer = frameLayout;
        // Clears the tags that mapBindings used to locate these views, so the bound views are left
        // untagged.
        frameLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(view);
        // Sets the full-invalidate bit and schedules the first pass, so every view receives its
        // initial value.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations only observe once an owner is set. The children get the same
        // owner so their own LiveData bindings also update.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 108 is the only variable id accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (108 == i) {
            setViewModel((BackgroundPlayDialogViewModel) obj);
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (a child binding) changed. Only property id 0, the whole-object change, sets bit 2;
     * any other id is reported as not handled.
     */
    public final boolean onChangeViewModel(BackgroundPlayBindingBase backgroundPlayBindingBase, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 5 (a child binding) changed as a whole: sets bit 32.
     */
    public final boolean onChangeDialogState(LoadingBarBinding loadingBarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 2 (a child binding) changed as a whole: sets bit 4.
     */
    public final boolean onChangeResultBinding(BackgroundPlayDialogBaseBinding backgroundPlayDialogBaseBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Reads and resets the dirty bits under the lock, so a change that lands during the pass sets
     * fresh bits and schedules another pass instead of being lost. Each mask below is the value's
     * own bit plus 128 (new model) and 256 (full invalidate). For example, 392 = 256 + 128 + 8, so
     * the subtitle refreshes when the host label fires, the model is swapped, or invalidateAll
     * runs. Bits 2, 4 and 32 are in no mask, so a child change only leads to the executeBindingsOn
     * calls at the end.
     */
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BackgroundPlayDialogViewModel backgroundPlayDialogViewModel = this.viewModel;
        int i = 0;
        int i2;
        String string;
        String str;
        // 473 is the union of every model-derived mask. If none of its bits is set, the locals
        // keep their defaults and none of the guarded view writes below runs.
        if ((j & 473) != 0) {
            long j2 = j & 385;
            if (j2 != 0) {
                LiveData liveData;
                if (backgroundPlayDialogViewModel != null) {
                    liveData = backgroundPlayDialogViewModel.getCardVisible();
                } else {
                    liveData = null;
                }
                // Moves slot 0's observer to the current model's LiveData and drops any earlier
                // registration. From then on only the current model triggers onChangeVisible.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null model, LiveData or value into false, so includedLayout's
                // root stays GONE until a true value arrives.
                boolean cardVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (j2 != 0) {
                    j |= cardVisible ? 4096L : 2048L;
                }
                if (!cardVisible) {
                    i2 = View.GONE;
                } else {
                    i2 = View.VISIBLE;
                }
            } else {
                i2 = 0;
            }
            if ((j & 392) != 0) {
                LiveData liveData2;
                if (backgroundPlayDialogViewModel != null) {
                    liveData2 = backgroundPlayDialogViewModel.getHostLabel();
                } else {
                    liveData2 = null;
                }
                // Slot 3 follows the current model's host-label LiveData. A null model or value
                // leaves the subtitle text null.
                updateLiveDataRegistration(3, liveData2);
                if (liveData2 != null) {
                    str = (String) liveData2.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 400) != 0) {
                LiveData liveData3;
                if (backgroundPlayDialogViewModel != null) {
                    liveData3 = backgroundPlayDialogViewModel.getScrollPosition();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(4, liveData3);
                Integer num = liveData3 != null ? (Integer) liveData3.getValue() : null;
                // The count is the format argument of the resource string. With a null model or
                // value the argument is null, not 0.
                string = this.titleView.getResources().getString(R.string.d2, num);
            } else {
                string = null;
            }
            long j3 = j & 448;
            if (j3 != 0) {
                LiveData liveData4;
                if (backgroundPlayDialogViewModel != null) {
                    liveData4 = backgroundPlayDialogViewModel.getPausedState();
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(6, liveData4);
                // Null maps to false, which sets i to 8 (View.GONE) and hides includedBinding's
                // root. True keeps i at 0 (View.VISIBLE).
                boolean pausedVisible = ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
                if (j3 != 0) {
                    j |= pausedVisible ? 1024L : 512L;
                }
                if (!pausedVisible) {
                    i = 8;
                }
            }
        } else {
            i2 = 0;
            string = null;
            str = null;
        }
        if ((j & 448) != 0) {
            this.includedBinding.getRoot().setVisibility(i);
        }
        // Bits 128 or 256: the new or reset model is pushed into all three children so their own
        // bindings read the same model.
        if ((384 & j) != 0) {
            this.includedBinding.setViewModel(backgroundPlayDialogViewModel);
            this.progressBinding.setViewModel(backgroundPlayDialogViewModel);
            this.includedLayout.setViewModel(backgroundPlayDialogViewModel);
        }
        if ((j & 385) != 0) {
            this.includedLayout.getRoot().setVisibility(i2);
        }
        if ((392 & j) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str);
        }
        if ((j & 400) != 0) {
            TextViewBindingAdapter.setText(this.titleView, string);
        }
        // The children run on every pass, even when no parent bit was set, so their own pending
        // changes are applied.
        ViewDataBinding.executeBindingsOn(this.progressBinding);
        ViewDataBinding.executeBindingsOn(this.includedBinding);
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    /**
     * Slot 3 (host-label LiveData) changed: bit 8 makes the next pass refresh the subtitle.
     */
    public final boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 6 (paused-state LiveData) changed: bit 64 makes the next pass recompute
     * includedBinding's root visibility.
     */
    public final boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 4 (scroll-position LiveData) changed: bit 16 makes the next pass re-format the title.
     */
    public final boolean onChangeCount(androidx.lifecycle.MutableLiveData<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 0 (card-visible LiveData) changed: bit 1 makes the next pass recompute includedLayout's
     * root visibility.
     */
    public final boolean onChangeVisible(androidx.lifecycle.MutableLiveData<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Stores the model and sets bit 128, so every model-derived value and the children's model are
     * refreshed. It then notifies listeners of variable 108 and schedules a pass.
     */
    public void setViewModel(BackgroundPlayDialogViewModel backgroundPlayDialogViewModel) {
        this.viewModel = backgroundPlayDialogViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * True if this binding has dirty bits or if any of the three children still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBinding.hasPendingBindings() || this.includedBinding.hasPendingBindings() || this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 256 rather than OR-ing into them; 256 is part of every mask in
     * executeBindings. Also invalidates all three children so the whole tree rebinds.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.progressBinding.invalidateAll();
        this.includedBinding.invalidateAll();
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Slot ids follow the registration order. Ids 0, 3, 4 and 6 are the LiveData slots registered
     * in executeBindings, and ids 1, 2 and 5 are the child bindings; any other id is ignored.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    return false;
                                }
                                return onChangeLoading((androidx.lifecycle.MutableLiveData) obj, i2);
                            }
                            return onChangeDialogState((LoadingBarBinding) obj, i2);
                        }
                        return onChangeCount((androidx.lifecycle.MutableLiveData) obj, i2);
                    }
                    return onChangeSearchText((androidx.lifecycle.MutableLiveData) obj, i2);
                }
                return onChangeResultBinding((BackgroundPlayDialogBaseBinding) obj, i2);
            }
            return onChangeViewModel((BackgroundPlayBindingBase) obj, i2);
        }
        return onChangeVisible((androidx.lifecycle.MutableLiveData) obj, i2);
    }
}
