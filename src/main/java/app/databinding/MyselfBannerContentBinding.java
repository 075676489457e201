/*
 * Keeps a FrameLayout showing the fragment class that a MyselfBannerViewModel publishes through
 * LiveData. The binding observes that LiveData in slot 0. A value change sets bit 1, setViewModel
 * sets bit 2, setFragmentManager sets bit 4 and invalidateAll sets bit 8. Any of these makes
 * executeBindings re-register the LiveData from the current model, read the class and call
 * FragmentKt.replaceFragment with the layout, the fragment manager and that class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;
import app.resources.BindingVariables;
import app.ui3.FragmentKt;

import com.ixvonex.module.fission_impl.fans.page.banner.myself.MyselfBannerViewModel;

import androidx.lifecycle.LiveData;

public class MyselfBannerContentBinding extends MyselfBannerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public MyselfBannerContentBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the FrameLayout root, which is also the fragment host.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // Setters for binding variables

    public void setViewModel(@Nullable MyselfBannerViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        super.fragmentManager = fragmentManager;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingVariables.fragmentManager);
        super.requestRebind();
    }

    public MyselfBannerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the fragment-class LiveData.
        super(bindingComponent, root, 1, (FrameLayout)bindings[0]);
        this.layout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.fragmentManager == variableId) {
            this.setFragmentManager((FragmentManager)variable);
        } else if (BindingVariables.viewModel == variableId) {
            this.setViewModel((MyselfBannerViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean localizedDirty;
        switch(localFieldId) {
            case 0:
                localizedDirty = this.onChangeViewModelLiveData((LiveData)object, fieldId);
                break;
            default:
                localizedDirty = false;
        }

        return localizedDirty;
    }

    /**
     * Only a change reported with the liveData field id sets bit 1 and returns true, which makes
     * the framework schedule a rebind. Other ids are ignored.
     */
    public final boolean onChangeViewModelLiveData(LiveData object, int fieldId) {
        if (fieldId == BindingVariables.liveData) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MyselfBannerViewModel viewModel = super.viewModel;
        long dirtyFlagsOr15 = 0L;
        Class viewModelFragmentClassLiveD = null;
        FragmentManager fragmentManager = super.fragmentManager;
        LiveData liveData = null;
        // Mask 15 covers all four bits. Even a new manager alone (flags 4) re-runs the replacement
        // with the current class.
        dirtyFlagsOr15 = dirtyFlags & 15L;
        if (dirtyFlagsOr15 != 0L) {
            if (viewModel != null) {
                liveData = viewModel.getFragmentClass();
            }

            // Called even with a null LiveData, so switching or clearing the model moves slot 0 to
            // the new source.
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                // The class is null when there is no model or the LiveData has no value yet, and
                // null is passed on as is.
                viewModelFragmentClassLiveD = (Class)liveData.getValue();
            }
        }

        if (dirtyFlagsOr15 != 0L) {
            // The manager is passed as stored, which may be null if setFragmentManager was never
            // called. The remaining arguments are the same on every call.
            FragmentKt.replaceFragment(this.layout, fragmentManager, viewModelFragmentClassLiveD, null, true, false, null, true, 0);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }
}
