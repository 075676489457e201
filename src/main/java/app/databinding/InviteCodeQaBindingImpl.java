/*
 * Concrete binding for the invite code Q&A screen that stores a model and three click listeners.
 * On each rebind it forwards them to four child bindings and the GIF view, then runs the
 * children's own bindings in the same pass. Each setter sets one bit in mDirtyFlags and requests a
 * rebind; executeBindings takes and clears those bits under the lock and updates only the targets
 * whose mask matches. Lifecycle owner, invalidation and pending checks are passed down to the same
 * four children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAModel;

import bindingadapter.GifBindingAdapter;
import res.BindingVariables;
import res.LayoutIds;
import res.ViewIds;

public class InviteCodeQaBindingImpl extends InviteCodeQaBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: slot 0 (the root) includes the tool bar layout at slot 3, and slot 1
        // includes the step one, step two and other way layouts at slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_invi_code_qa_tool_bar"},
                        new int[]{3},
                        new int[]{LayoutIds.layout_invi_code_qa_tool_bar});
        sIncludes.setIncludes(1, new String[]{"layout_invi_code_step_one", "layout_invi_code_step_two", "layout_invi_code_other_way"},
                        new int[]{4, 5, 6},
                        new int[]{LayoutIds.layout_invi_code_step_one,
                                        LayoutIds.layout_invi_code_step_two,
                                        LayoutIds.layout_invi_code_other_way});
        sViewsWithIds = new SparseIntArray();
        // The scroll container is found by its id and stored in slot 7.
        sViewsWithIds.put(ViewIds.scroll_container, 7);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * Child binding from slot 5, held here rather than in the base class; it gets the model and
     * the second click listener.
     */
    public final InviteCodeQaSimpleBinding mboundView5;

    public InviteCodeQaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public InviteCodeQaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unpacks the slots into the base fields: layoutRoot from 1, gifImage from 2, otherWay
        // from 3, stepTwo from 4, stepOne from 6 and the scroll container from 7.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (InviteCodeStepBinding) bindings[6]
            , (android.widget.ScrollView) bindings[7]
            , (com.ixvonex.module.fission_impl.widget.GifImageView) bindings[2]
            , (InviteCodeQaBinding) bindings[4]
            , (ItemClickBinding) bindings[3]);
        this.layoutRoot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (InviteCodeQaSimpleBinding) bindings[5];
        // Registers each child binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.stepOne);
        this.gifImage.setTag(null);
        setContainedBinding(this.stepTwo);
        setContainedBinding(this.otherWay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.otherWay.setLifecycleOwner(lifecycleOwner);
        this.stepTwo.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.stepOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts, since the children's bindings run from this
        // binding's executeBindings.
        if (otherWay.hasPendingBindings()) {
            return true;
        }
        if (stepTwo.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (this.stepOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the invalidate-all bit and is part of every mask in executeBindings, so the
            // next pass updates every target; the children are invalidated too.
            mDirtyFlags = 128L;
        }
        this.otherWay.invalidateAll();
        this.stepTwo.invalidateAll();
        this.mboundView5.invalidateAll();
        this.stepOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as relevant. Each handler sets one low bit, and only for
        // a change reported as BindingVariables._all.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((InviteCodeStepBinding) object, fieldId);
            case 1 :
                return onChangeStepTwo((ItemClickBinding) object, fieldId);
            case 2 :
                return onChangeQa((InviteCodeQaBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolBar(InviteCodeStepBinding ToolBar, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    // No mask in executeBindings tests 0x1, 0x2 or 0x4; these bits keep
                    // hasPendingBindings true until the next pass clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStepTwo(ItemClickBinding StepTwo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQa(InviteCodeQaBinding Qa, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id to the typed setter; an unknown id leaves the state unchanged
        // and returns false.
        boolean variableSet = true;
        if (BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.clickListenerSecond == variableId) {
            setClickListenerSecond((View.OnClickListener) variable);
        }
        else if (BindingVariables.model == variableId) {
            setModel((InvitationCodeQAModel) variable);
        }
        else if (BindingVariables.clickListenerFirst == variableId) {
            setClickListenerFirst((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter stores the value, sets its own bit under the lock, notifies property observers
     * and requests a rebind; the views change only when executeBindings runs.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    /**
     * Sets 0x40, which only the stepTwo listener block tests.
     */
    public void setClickListenerFirst(View.OnClickListener clickListenerFirst) {
        this.mClickListenerFirst = clickListenerFirst;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.clickListenerFirst);
        super.requestRebind();
    }

    /**
     * Sets 0x10, which only the mboundView5 listener block tests.
     */
    public void setClickListenerSecond(View.OnClickListener clickListenerSecond) {
        this.mClickListenerSecond = clickListenerSecond;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.clickListenerSecond);
        super.requestRebind();
    }

    public void setModel(InvitationCodeQAModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // model.getGifUrl()
        java.lang.String modelGetGifUrl = null;
        // clickListenerSecond
        android.view.View.OnClickListener clickListenerSecond = mClickListenerSecond;
        // model
        InvitationCodeQAModel model = mModel;
        // clickListenerFirst
        android.view.View.OnClickListener clickListenerFirst = mClickListenerFirst;

        // 0xa0 is model (0x20) or invalidate all (0x80); a null model leaves the GIF URL null, and
        // that null is passed to the adapter and the children.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (model != null) {
                    // read model.getGifUrl()
                    modelGetGifUrl = model.getThirdPart();
                }
        }
        // After setModel alone, dirtyFlags is 0x20: this block runs, but 0x20 & 0x90, 0x20 & 0xc0
        // and 0x20 & 0x88 are all zero, so no listener is pushed again.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView5.setViewModel(model);
            this.stepOne.setModel(model);
            GifBindingAdapter.setGifUrl(this.gifImage, modelGetGifUrl);
            this.stepTwo.setViewModel(model);
        }
        // 0x90 is clickListenerSecond (0x10) or invalidate all.
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView5.setListener(clickListenerSecond);
        }
        // 0xc0 is clickListenerFirst (0x40) or invalidate all.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.stepTwo.setListener(clickListenerFirst);
        }
        // 0x88 is clickListener (0x8) or invalidate all.
        if ((dirtyFlags & 0x88L) != 0) {
            this.otherWay.setClickListener(clickListener);
        }
        // The children run their own bindings after receiving the new values, so the whole tree
        // updates in one pass.
        executeBindingsOn(otherWay);
        executeBindingsOn(stepTwo);
        executeBindingsOn(mboundView5);
        executeBindingsOn(stepOne);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepOne
        flag 1 (0x2L): otherWay
        flag 2 (0x4L): stepTwo
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): clickListenerSecond
        flag 5 (0x20L): model
        flag 6 (0x40L): clickListenerFirst
        flag 7 (0x80L): invalidate all
      flag mapping end*/
}
