/*
 * Hosts one fragment in a single container view and picks its class from a view model. The setters
 * store a variable, set a dirty bit and request a rebind. executeBindings reads the view model's
 * bundle and its fragment-type LiveData, keeps observing that LiveData in slot 0, and hands the
 * class, bundle and fragment manager to FragmentKt.replaceFragment. A later value change comes
 * back through onFieldChange and sets a bit, so the next pass replaces the fragment again.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.ui3.FragmentKt;
import androidx.databinding.DataBindingComponent;
import com.ixvonex.module.fission_impl.club.ClubActivityViewModel;
import fission.BindingVariables;
import androidx.lifecycle.LiveData;

@SuppressWarnings("unchecked")
public class ClubFragmentBinding extends ClubBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // values
    public long mDirtyFlags = -1L;

    public ClubFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ClubFragmentBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass runs; with no view model yet, replaceFragment gets a null
        // class and a null bundle.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view-model and fragment-manager ids are taken; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setClubViewModel((ClubActivityViewModel) variable);
        }
        else if (BindingVariables.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeViewModelLiveData(LiveData ViewModelLiveData, int fieldId) {
        // Only whole-value notifications count; any other field id returns false, so no rebind
        // follows.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public void setFragmentManager(FragmentManager FragmentManager) {
        this.fragmentManager = FragmentManager;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.fragmentManager);
        super.requestRebind();
    }
    public void setClubViewModel(ClubActivityViewModel ClubViewModel) {
        this.viewModel = ClubViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copy and clear the bits under the lock, so a change arriving during this pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Bundle viewModelLazyBundle = null;
        Class viewModelFragmentTypeGetValue = null;
        LiveData viewModelFragmentType = null;
        ClubActivityViewModel viewModel = this.viewModel;
        FragmentManager fragmentManager = this.fragmentManager;


        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.lazyBundle
                    viewModelLazyBundle = viewModel.getLazyBundle();
                    // read viewModel.fragmentType
                    viewModelFragmentType = viewModel.getFragmentType();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when there is no
                // view model, so value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelFragmentType);


                if (viewModelFragmentType != null) {
                    // read viewModel.fragmentType.getValue()
                    viewModelFragmentTypeGetValue = (Class) viewModelFragmentType.getValue();
                }
        }
        // Any of the four bits redoes the replacement, so a fragment manager change alone replaces
        // the fragment too; the bundle is read here but never observed.
        if ((dirtyFlags & 0xfL) != 0) {
            FragmentKt.replaceFragment(this.container, fragmentManager, viewModelFragmentTypeGetValue, null, true, false, viewModelLazyBundle, true, 0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((LiveData) object, fieldId);
        }
        return false;
    }


}
