/*
 * Binds a settings layout to MinimalistSettingViewModel: two LiveData booleans drive a switch's
 * checked state and one row's visibility, and five clickable views forward taps to view-model
 * methods through ClickDispatcher callbacks. Setters and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, then updates only the views
 * whose masks match. An included login layout binding receives the view model, level and selected
 * mode, shares the lifecycle owner, and is executed at the end of each pass.
 */
package risk.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.runtime.BindingIds;
import app.runtime.LayoutIds;
import app.ui.click.ClickDispatcher;
import androidx.lifecycle.MutableLiveData;
import app.ui3.ViewKt;

public class MinimalistSettingBindingImpl extends MinimalistSettingBinding implements ClickDispatcher.ClickCallback {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEWS;

    // views
    public final LinearLayout mboundView0;
    public final LayoutLoginBinding mboundView01;
    public final ConstraintLayout mboundView6;
    public final SwitchCompat mboundView3;
    public final android.view.View.OnClickListener mCallback26;
    public final android.view.View.OnClickListener mCallback24;
    public final android.view.View.OnClickListener mCallback22;
    public final android.view.View.OnClickListener mCallback25;
    public final android.view.View.OnClickListener mCallback23;
    // dirty bits: 0x1 minimalistEnabled, 0x2 debugEntryShown, 0x4 level, 0x8 viewModel, 0x10 selectedMode, 0x20 all
    public long mDirtyFlags = -1L;

    static {
        INCLUDES = new IncludedLayouts(8);
        // The root at slot 0 includes layout_login, and its binding is stored at index 7 of the
        // 8-entry bindings array.
        INCLUDES.setIncludes(0, new String[]{"layout_login"}, new int[]{7}, new int[]{LayoutIds.layout_login});
        // With no sparse views, every slot comes from tagged views and the include.
        SPARSE_VIEWS = null;
    }

    public MinimalistSettingBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills an 8-slot array with the layout's views and the included binding,
        // which the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_VIEWS));
    }

    public MinimalistSettingBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A localFieldCount of 2 reserves two observer slots: 0 for minimalistEnabled and 1 for
        // debugEntryShown, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.imageView.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutLoginBinding) bindings[7];
        // Makes the included binding a child of this one.
        setContainedBinding(mboundView01);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.SwitchCompat) bindings[4];
        this.mboundView3.setTag(null);
        this.layoutThird.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new ClickDispatcher(this, 5);
        mCallback24 = new ClickDispatcher(this, 3);
        mCallback22 = new ClickDispatcher(this, 1);
        mCallback25 = new ClickDispatcher(this, 4);
        mCallback23 = new ClickDispatcher(this, 2);
        // Replaces the initial -1 with 0x20 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns false for any id other than level, viewModel or selectedMode, leaving the
        // variable unset.
        boolean variableSet = true;
        if (BindingIds.level == variableId) {
            // Casting the Object to int unboxes it, so a null or non-Integer value throws here.
            setLevel((int) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((com.ixvonex.module.risk_impl.enviroment.MinimalistSettingViewModel) variable);
        } else if (BindingIds.selectedMode == variableId) {
            setSelectedMode((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectedMode(final int SelectedMode) {
        this.mSelectedMode = SelectedMode;
        // Flags are changed under the same lock that executeBindings uses to read and clear them.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.selectedMode);
        // Only schedules executeBindings, which then pushes the mode into the included binding.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed atomically, so a change that arrives during this pass
        // sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int level = mLevel;
        com.ixvonex.module.risk_impl.enviroment.MinimalistSettingViewModel viewModel = mViewModel;
        int selectedMode = mSelectedMode;
        boolean viewModelMinimalistEnabledGetValueIsNotNullGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMinimalistEnabled = null;
        boolean viewModelDebugEntryShownGetValueIsNotNullGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDebugEntryShown = null;
        // Mask 0x24 means level changed or a full bind is pending; despite its name, this value
        // only decides whether level is passed on.
        long androidDataBindingViewDataBindingSafeUnboxViewModelMinimalistEnabledGetValueInt0x4L = dirtyFlags & 0x24L;
        // Mask 0x30 means selectedMode changed or a full bind is pending; it only decides whether
        // selectedMode is passed on.
        long androidDataBindingViewDataBindingSafeUnboxViewModelDebugEntryShowPgetValueInt0x2L = dirtyFlags & 0x30L;
        // Mask 0x29 covers a full bind, a new view model, or a LiveData change. For example, after
        // setLevel alone the flags are 0x4, so this block and the switch update are skipped.
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                // read viewModel.minimalistEnabled
                viewModelMinimalistEnabled = viewModel.getMinimalistEnabled();
            }
            // Observes the current LiveData in slot 0 and replaces any earlier registration; with
            // a null view model, null is passed instead.
            updateLiveDataRegistration(0, viewModelMinimalistEnabled);


            // safeUnbox turns a missing LiveData or a null value into false, so the switch shows
            // unchecked.
            viewModelMinimalistEnabledGetValueIsNotNullGetValue = safeUnbox(viewModelMinimalistEnabled != null ? viewModelMinimalistEnabled.getValue() : null);
        }
        // Mask 0x2a: a full bind, a new view model, or a change in debugEntryShown.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.debugEntryShown
                viewModelDebugEntryShown = viewModel.getDebugEntranceShown();
            }
            updateLiveDataRegistration(1, viewModelDebugEntryShown);


            viewModelDebugEntryShownGetValueIsNotNullGetValue = safeUnbox(viewModelDebugEntryShown != null ? viewModelDebugEntryShown.getValue() : null);
        }

        // Listeners are attached only on a full bind (0x20), since the callback objects never
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageView.setOnClickListener(mCallback23);
            this.layoutFirst.setOnClickListener(mCallback25);
            this.layoutSecond.setOnClickListener(mCallback24);
            this.mboundView6.setOnClickListener(mCallback26);
            this.layoutThird.setOnClickListener(mCallback22);
        }
        // Mask 0x28: the included binding gets the view model on a full bind or after
        // setViewModel.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView01.setViewModel(viewModel);
        }
        if (androidDataBindingViewDataBindingSafeUnboxViewModelDebugEntryShowPgetValueInt0x2L != 0) {

            this.mboundView01.setSelectedMode(selectedMode);
        }
        if (androidDataBindingViewDataBindingSafeUnboxViewModelMinimalistEnabledGetValueInt0x4L != 0) {

            this.mboundView01.setLevel(level);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Uses the value computed above under the same mask, so both run together or not at
            // all.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelMinimalistEnabledGetValueIsNotNullGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            ViewKt.setVisible(this.mboundView6, viewModelDebugEntryShownGetValueIsNotNullGetValue);
        }
        // Runs the included binding's pending work within this pass.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included binding still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLevel(final int Level) {
        this.mLevel = Level;
        synchronized (this) {
            // Bit 0x4 only passes level on to the included binding; nothing in this layout reads
            // it directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.level);
        super.requestRebind();
    }

    public void setViewModel(final com.ixvonex.module.risk_impl.enviroment.MinimalistSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read both LiveData fields from the new model,
            // re-register observers and hand the model to the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(final int viewId, final android.view.View view) {
        boolean viewModelNotNull = false;
        // The view model is read once; if it is null, the tap is ignored.
        final com.ixvonex.module.risk_impl.enviroment.MinimalistSettingViewModel viewModel = mViewModel;

        // Ids follow the views' listeners: 1 layoutThird, 2 imageView, 3 layoutSecond, 4
        // layoutFirst, 5 mboundView6.
        switch (viewId) {
            case 1: {
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // viewModel != null

                    viewModel.onVersionTapped(view);


                }
                break;
            }
            case 2: {
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // viewModel != null

                    viewModel.navigateBack(view);


                }
                break;
            }
            case 3: {
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // viewModel != null

                    viewModel.toggleMinimalist(view);


                }
                break;
            }
            case 4: {
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // viewModel != null

                    viewModel.openFeedback(view);


                }
                break;
            }
            case 5: {
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // viewModel != null

                    viewModel.openSettings(view);


                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x20 rather than adding it; since 0x20 matches every mask, the next
            // pass updates everything.
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind reaches both layouts.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMinimalistEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelDebugEntryShown((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelMinimalistEnabled(MutableLiveData<Boolean> ViewModelMinimalistEnabled, int fieldId) {
        // Only the BindingIds._all notification marks bit 0x1 and returns true to ask for a
        // rebind; other field ids are ignored.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDebugEntryShown(MutableLiveData<Boolean> ViewModelDebugEntryShown, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
