/*
 * Binds a congratulation layout to a CongratulationViewModel: the label shows the value of the
 * model's days LiveData, and the close button and title view pass clicks to the model. Setters and
 * the LiveData callback only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then updates only the views whose inputs changed.
 * The two click listeners are built once in the constructor and route through onItemClick by
 * index, reading the current model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvonex.module.fission_impl.club.congratulation.CongratulationViewModel;

import com.ixvonex.extractor.host.host_interface.BR;
import res.Ids;

public class CongratulationBindingImpl extends CongratulationBinding implements app.indexclick.IndexClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 through 10 of the binding array; slots 0 to 3 (root, label, title
     * view, close button) are located through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.icon, 4);
        sViewsWithIds.put(Ids.badge, 5);
        sViewsWithIds.put(Ids.content_frame, 6);
        sViewsWithIds.put(Ids.subtitle, 7);
        sViewsWithIds.put(Ids.title, 8);
        sViewsWithIds.put(Ids.tag_container, 9);
        sViewsWithIds.put(Ids.description, 10);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView label;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 days LiveData changed, 0x2 model replaced, 0x4 full rebind. The field starts with
     * all bits set; the constructor's invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = -1;

    public CongratulationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public CongratulationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the model's days LiveData, which
        // is handled in onFieldChange.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (android.widget.FrameLayout) bindings[6], (com.google.android.flexbox.FlexboxLayout) bindings[9],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[8]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.closeButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.indexclick.IndexClickListener(this, 2);
        // Indices 1 and 2 select the branch in onItemClick: 1 is share, 2 is close.
        mCallback1 = new app.indexclick.IndexClickListener(this, 1);
        // invalidate flag for all the variable updates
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
        synchronized (this) {
            // Overwrites rather than ORs; 0x4 alone passes both masks tested in executeBindings
            // (0x7 and 0x4).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves state untouched and returns
        // false.
        if (fission.BindingVariables.viewModel == variableId) {
            setModel((CongratulationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Raw cast: the only registered field, 0, is the LiveData from model.getDays(),
                // registered in executeBindings.
                return onChangeModelDaysText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModelDaysText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDaysText, int fieldId) {
        // Only the whole-object change id marks the label dirty; any other fieldId returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 only, so the next executeBindings re-reads the days LiveData and label text but
     * leaves the listeners alone, since those wait for bit 0x4.
     */
    public void setModel(CongratulationViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData daysText = null;
        java.lang.String ModelDaysTextGet = null;
        CongratulationViewModel model = viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.daysText
                daysText = model.getDays();
            }
            // Called even when the model or its LiveData is null, so a swapped-out model's
            // LiveData stops being observed; a null model leaves the label with null text.
            updateLiveDataRegistration(0, daysText);


            if (daysText != null) {
                // read model.daysText.getValue()
                ModelDaysTextGet = (java.lang.String) daysText.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a later days change that reaches onChangeModelDaysText sets 0x1 only, which
            // passes the 0x7 mask and refreshes the label without touching the listeners.
            TextViewBindingAdapter.setText(this.label, ModelDaysTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind because the callbacks are final. They
            // read viewModel at click time, so a model swap needs no reattach.
            this.closeButton.setOnClickListener(mCallback2);
            this.titleView.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int __id, View view) {
        // Case 1 comes from the title view and calls onShareClick; case 2 comes from the close
        // button and calls onCloseClick. With no model set, the click is ignored.
        switch (__id) {
            case 1: {
                // localize variables for thread safety
                // model
                CongratulationViewModel model = viewModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onShareClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                CongratulationViewModel model = viewModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onCloseClick(view);
                }
                break;
            }
        }
    }
}
