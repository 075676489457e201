/*
 * Binds a detail row of four texts in a LinearLayout to a WelmeTecViewModel. The name shows the
 * app name, the tip shows the share text, and a foreverFans flag decides which texts are visible.
 * setModel and each of the two observed LiveData values set their own dirty bit. executeBindings
 * recomputes only the values whose bits are set and writes them to the views. The two LiveData
 * objects are registered as local fields 0 and 1, and their change callbacks return through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel;

import fission.BindingVariables;
import app.ui3.ViewKt;

public class WelmeTecDetailBinding extends WelmeTecBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;
    public final LinearLayout containerLayout;
    public final TextView valueText;
    public final TextView tipText;
    public final TextView nameText;
    public final TextView actionText;

    public WelmeTecDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WelmeTecDetailBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The two observed fields match local ids 0 (share text) and 1 (foreverFans), which are
        // registered in executeBindings.
        super(bindingComponent, root, 2);
        this.containerLayout = (LinearLayout) objects[0];
        this.containerLayout.setTag(null);
        this.valueText = (TextView) objects[3];
        this.valueText.setTag(null);
        this.tipText = (TextView) objects[2];
        this.tipText.setTag(null);
        this.nameText = (TextView) objects[1];
        this.nameText.setTag(null);
        this.actionText = (TextView) objects[4];
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ShareTextGetValue = null;
        boolean ForeverFansGetValueNot = false;
        java.lang.String AppNameGetValue = null;
        com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel model = this.viewModel;
        boolean ForeverFansGetValue = false;
        java.lang.Boolean ForeverFansObservableFieldGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ShareTextObservableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ForeverFansObservableField = null;

        // Bit 1 means the share text changed, 2 that foreverFans changed, 4 that the model was set
        // and 8 a full pass. Mask 0xd updates the share text for bits 1, 4 or 8, mask 0xc updates
        // the app name only for bits 4 or 8, and mask 0xe updates foreverFans for bits 2, 4 or 8.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read WelmeTecViewModel.shareText
                        ShareTextObservableGetValue = model.getShareText();
                    }
                    // Registering again on each model change moves the observer to the new
                    // LiveData, or drops it when the model is null. The LiveData is observed only
                    // while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, ShareTextObservableGetValue);


                if (ShareTextObservableGetValue != null) {
                    // read LiveData<java.lang.String>.getValue()
                    ShareTextGetValue = ShareTextObservableGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read WelmeTecViewModel.appName
                        AppNameGetValue = model.getAppName();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read WelmeTecViewModel.foreverFans
                        ForeverFansObservableField = model.getForeverFans();
                    }
                    updateLiveDataRegistration(1, ForeverFansObservableField);


                if (ForeverFansObservableField != null) {
                    // read LiveData<java.lang.Boolean>.getValue()
                    ForeverFansObservableFieldGetValue = ForeverFansObservableField.getValue();
                }

                // read ViewDataBinding.safeUnbox(LiveData<java.lang.Boolean>.getValue())
                ForeverFansGetValue = ViewDataBinding.safeUnbox(ForeverFansObservableFieldGetValue);
                // read !ViewDataBinding.safeUnbox(LiveData<java.lang.Boolean>.getValue())
                ForeverFansGetValueNot = ViewDataBinding.safeUnbox(!ForeverFansGetValue);
            }
        }
        // For example, foreverFans emits true and onEnabledChanged sets bit 2. This pass then
        // hides the name and shows tip, value and action, and leaves both texts untouched because
        // neither 0xc nor 0xd matches 2.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewKt.setVisible(this.nameText, ForeverFansGetValueNot);
            ViewKt.setVisible(this.tipText, ForeverFansGetValue);
            ViewKt.setVisible(this.valueText, ForeverFansGetValue);
            ViewKt.setVisible(this.actionText, ForeverFansGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // This runs only for bits 4 or 8. appName is read as a plain value, so a later change
            // to it shows only after the model is set again or everything is invalidated.
            TextViewBindingAdapter.setText(this.nameText, AppNameGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tipText, ShareTextGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies every mask, so the next pass rereads all values.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the share-text LiveData and field 1 is the foreverFans
                // LiveData, matching the registration ids in executeBindings.
                return onNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onNameChanged(androidx.lifecycle.LiveData<java.lang.String> NameObj, int fieldId) {
        // Only a whole-value change (_all) marks the bit; returning true tells ViewDataBinding to
        // schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledObj, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setModel((com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(WelmeTecViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Publishes the change to observers of this binding, then requests a pass with bit 4,
        // which rereads all three values and registers both LiveData again.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
