/*
 * Concrete binding for a card showing an invite code, an avatar and an included VIP progress child
 * binding. The model's invite code LiveData is registered in local slot 0 on each pass, so a
 * change to it comes back through onFieldChange and rewrites tvNameFirst. Two IndexClickListener
 * instances with ids 2 and 1 sit on the avatar and the FlexboxLayout. onItemClick branches on its
 * first argument, 1 to copyInviteCode and 2 to shareMyself, using the model held at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.indexclick.IndexClickListener;
import res.BindingVariables;
import res.LayoutIds;
import res.ViewIds;

public class WelmeTecBindingImpl extends WelmeTecKernelBinding implements IndexClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Nine slots in all; the root (slot 0) includes the VIP progress layout at slot 4.
        sIncludes.setIncludes(0, new String[]{"layout_vip_progress"},
                        new int[]{4},
                        new int[]{LayoutIds.layout_vip_progress});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are found by view id; slots 1 to 3 are the FlexboxLayout, tvNameFirst and
        // the avatar.
        sViewsWithIds.put(ViewIds.iv_badge, 5);
        sViewsWithIds.put(ViewIds.frame_badge, 6);
        sViewsWithIds.put(ViewIds.tv_name_second, 7);
        sViewsWithIds.put(ViewIds.tv_name_third, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final com.google.android.flexbox.FlexboxLayout mboundView1;
    public final ItemBaseBinding vipProgress;
    // listeners
    public final android.view.View.OnClickListener mOldBuCallback;
    public final android.view.View.OnClickListener mOldBuCallback1;

    public WelmeTecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public WelmeTecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single LiveData slot used for the invite code.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        this.ivAvatar.setTag(null);
        this.vipProgress = (ItemBaseBinding) bindings[4];
        // Registers the included VIP progress binding as a child, which this binding drives
        // through setViewModel and executeBindingsOn.
        setContainedBinding(this.vipProgress);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.flexbox.FlexboxLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNameFirst.setTag(null);
        setRootTag(root);
        // listeners
        mOldBuCallback = new IndexClickListener(this, 2);
        mOldBuCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.vipProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the VIP progress child also counts, because its bindings run from this
        // binding's executeBindings.
        if (vipProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit and is part of every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        this.vipProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInviteCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInviteCode(androidx.lifecycle.MutableLiveData<java.lang.String> inviteCode, int fieldId) {
        // Only a whole-object change (_all) of the invite code LiveData sets 0x1; returning true
        // reports it as relevant.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.model == variableId) {
            setModel((com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel model) {
        // Writes the base class model field, then sets 0x2.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock so that a setter running during this pass sets bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // inviteCode
        LiveData inviteCode = null;
        // model.getInviteCode()
        LiveData modelGetInviteCode = null;
        // model
        com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel model = this.model;
        // inviteCode.getValue()
        java.lang.String inviteCodeGetValue = null;



        // 0x7 means a new invite code value, a new model or a full invalidation rereads the code;
        // a null model gives a null LiveData and null text.
        if ((dirtyFlags & 0x7L) != 0) {


                // read model.getInviteCode()
                modelGetInviteCode = ((model != null) ? model.getInviteCode() : (null));
            // Registering again on each pass ties slot 0 to the current model's LiveData; after
            // setModel, dirtyFlags is 0x2 and the new model's code is observed from here on.
            updateLiveDataRegistration(0, modelGetInviteCode);


                inviteCode = modelGetInviteCode;
                if (inviteCode != null) {
                    // read inviteCode.getValue()
                    inviteCodeGetValue = (java.lang.String) inviteCode.getValue();
                }
        }
        // The listener objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivAvatar.setOnClickListener(mOldBuCallback);
            this.mboundView1.setOnClickListener(mOldBuCallback1);
        }
        // 0x6 is model or full invalidation; a plain invite code change (0x1) leaves the child
        // alone, since 0x1 & 0x6 is zero.
        if ((dirtyFlags & 0x6L) != 0) {
            this.vipProgress.setViewModel(model);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameFirst, inviteCodeGetValue);
        }
        // Runs the child's bindings in the same pass, after it has received the model.
        executeBindingsOn(vipProgress);
    }
    // callback functions
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // model
        com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read at click time, so a click after setModel uses the new model; with no
        // model, the click is dropped.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // Any first argument other than 1 or 2 does nothing.
            if (callbackArg_0 == 1) {

                    model.copyInviteCode(callbackArg_1);
            }
            else if (callbackArg_0 == 2) {

                    model.shareMyself(callbackArg_1);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inviteCode
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
      flag mapping end*/
}
