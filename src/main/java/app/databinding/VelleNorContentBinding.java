/*
 * Concrete binding that shows the view model's inviteCode LiveData value as the text of
 * inviteLabelView. setViewModel and LiveData changes mark dirty bits and request a rebind.
 * executeBindings reads and registers the LiveData again on any dirty bit and then writes the
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fission.BindingVariables;
import fission.ViewIds;

import com.ixvonex.module.fission_impl.fans.page.banner.friend.VelleNorViewModel;

/**
 * Binds VelleNorViewModel.inviteCode as the text of inviteLabelView. Dirty bits are 0x1
 * inviteCode, 0x2 viewModel and 0x4 all.
 */
public class VelleNorContentBinding extends VelleNorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the guideline and the view with id label are located by
        // id into slots 2 and 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.guideline, 2);
        sViewsWithIds.put(ViewIds.label, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    // State
    public long mDirtyFlags = -1L;

    public VelleNorContentBinding(DataBindingComponent bindingComponent, View root) {
        // The binding has four slots: 0 is the root ConstraintLayout, 1 the view passed as
        // inviteLabelView, 2 the guideline and 3 the label view passed as inviteCodeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public VelleNorContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only for slots 0 and 1; the views in slots 2 and 3 were located by id.
        this.inviteLabelView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // Bit 0x4 alone is enough for a full pass, because executeBindings tests every bit
                // with the single mask 0x7.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInviteCodeLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInviteCodeLiveData(MutableLiveData<String> InviteCodeLiveData, int fieldId) {
        // Only a whole-value change (_all) marks bit 0x1 and returns true, which makes the base
        // class schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for every id except viewModel; a value of another type fails the cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((VelleNorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(VelleNorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.ixvonex.module.fission_impl.fans.page.banner.friend.VelleNorViewModel viewModel = this.viewModel;
        java.lang.String viewModelInviteCodeGet = null;

        // Example: setViewModel(null) sets bit 0x2, the mask matches, slot 0 is unregistered and
        // the label text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData viewModelInviteCode;
                if (viewModel != null) {
                    // read viewModel::inviteCode
                    viewModelInviteCode = viewModel.getInviteCode();
                } else {
                    viewModelInviteCode = null;
                }
                // Moves observation slot 0 to the current LiveData, so changes to the old view
                // model's inviteCode stop reaching onFieldChange.
                updateLiveDataRegistration(0, viewModelInviteCode);
                if (viewModelInviteCode != null) {
                    viewModelInviteCodeGet = (String) viewModelInviteCode.getValue();
                }
        }
        // This uses the same mask as the read above, so every pass that reads the code also writes
        // it.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.inviteLabelView, viewModelInviteCodeGet);
        }
    }
}
