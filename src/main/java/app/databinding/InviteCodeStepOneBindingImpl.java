/*
 * Concrete step binding that shows the model's footer text in tvFirst and makes the root list
 * clickable. The click listener is an IndexClickListener wrapping this binding, built once in the
 * constructor and attached only on a full invalidation. onItemClick looks up the model's toggle
 * listener at click time, so a model set later is used without attaching anything again.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAModel;

import app.indexclick.IndexClickListener;
import res.BindingVariables;
import res.ViewIds;

public class InviteCodeStepOneBindingImpl extends InviteCodeStepBinding implements IndexClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by view id; the constructor reads slots 0 to 2 as the root,
        // layoutRoot and tvFirst.
        sViewsWithIds.put(ViewIds.tv_second_step_one, 3);
        sViewsWithIds.put(ViewIds.iv_icon_step_one, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mOldBuCallback;

    public InviteCodeStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InviteCodeStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView comes from slot 4 and the second text view from slot 3, matching the id
        // table above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFirst.setTag(null);
        setRootTag(root);
        // listeners
        mOldBuCallback = new IndexClickListener(this, 1);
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
            // 0x2 is the invalidate-all bit, and it alone attaches the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false.
        if (BindingVariables.model == variableId) {
            setModel((InvitationCodeQAModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(InvitationCodeQAModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.getOtherWayText()
        SpannableStringBuilder modelGetOtherWayText = null;
        // model
        InvitationCodeQAModel model = mModel;



        // 0x3 covers a model change (0x1) or a full invalidation (0x2); with a null model, tvFirst
        // is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.getOtherWayText()
                    modelGetOtherWayText = model.getFooterText();
                }
        }
        // The listener object never changes, so it is attached only on a full invalidation and not
        // on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutRoot.setOnClickListener(mOldBuCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirst, modelGetOtherWayText);
        }
    }
    // callback functions
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // model.getOtherWayClickListener()
        android.view.View.OnClickListener modelGetOtherWayClickListener = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        InvitationCodeQAModel model = mModel;
        // Reads the model at click time rather than at bind time, so the latest setModel value is
        // used; the first argument is ignored.
        modelJavaLangObjectNull = (model) != (null);



        if (modelJavaLangObjectNull) {

                // read model.getOtherWayClickListener()
                modelGetOtherWayClickListener = model.getToggleClickListener();


            // If the model has no toggle listener, the click is dropped; otherwise the clicked
            // view is passed through to it.
            if (modelGetOtherWayClickListener != null) {
                modelGetOtherWayClickListener.onClick(callbackArg_1);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
