/*
 * Keeps the fragment in the container FrameLayout in step with a MainContainerViewModel. The view
 * model's fragment-class LiveData is observed in slot 0 (dirty bit 0x1), setViewModel sets 0x2,
 * setFragmentManager sets 0x4 and invalidateAll sets 0x8. Any of these makes executeBindings read
 * the class, tag and argument bundle and call FragmentKt.replaceFragment with the current
 * FragmentManager.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.ui3.FragmentKt;
import com.welsabex.ixvonex.main.container.MainContainerViewModel;

public class MainContainerFragmentBinding extends MainContainerFragmentBaseBinding {

    // values
    public long mDirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray sViewsWithIds = null;

    public MainContainerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, the root FrameLayout, with no ids or includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, sViewsWithIds));
    }

    public MainContainerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // A local field count of 1 reserves the single LiveData slot.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
        );
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone passes the 0xf test, so the first pass calls replaceFragment even
            // before a view model is set, with a null class, tag and bundle.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the fragment-class LiveData that executeBindings registers.
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) variable, fieldId);
        }
        return false;
    }

    public final boolean onChangeLiveData(androidx.lifecycle.MutableLiveData fragmentClass, int fieldId) {
        // Only field id 0 sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 108 is the view model and 34 the fragment manager; other ids return false.
        if (108 == variableId) {
            setViewModel((MainContainerViewModel) variable);
        } else if (34 == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setViewModel(MainContainerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainContainerViewModel viewModel = this.viewModel;
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;

        Class viewModelFragmentClazz = null;
        Bundle viewModelFragmentArgs = null;
        String viewModelFragmentTag = null;
        LiveData viewModelFragment = null;

        // Every bit in use is inside 0xf, so any change, even to the FragmentManager alone,
        // re-reads all three values.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.fragment
            if (viewModel != null) {
                viewModelFragment = viewModel.getFragmentClasses();
                viewModelFragmentArgs = viewModel.getTransmitBundle();
                viewModelFragmentTag = viewModel.getFragmentTag();
            }
        }
        // batch finished

        if ((dirtyFlags & 0xfL) != 0) {
            // Registers slot 0 on the current LiveData, or clears it when the view model is null,
            // so only the current view model's fragment changes trigger a pass.
            updateLiveDataRegistration(0, viewModelFragment);
            if (viewModelFragment != null) {
                // read viewModel.fragment.f()
                viewModelFragmentClazz = (Class) viewModelFragment.getValue();
            }
        }
        // batch finished

        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on every pass with no comparison against the previous class, so a LiveData
            // update carrying the same class still reaches replaceFragment.
            FragmentKt.replaceFragment(this.container, fragmentManager, viewModelFragmentClazz, viewModelFragmentTag, true, false, viewModelFragmentArgs, false, 0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragmentManager
        flag 3 (0x8L): null
    flag mapping end*/
}
