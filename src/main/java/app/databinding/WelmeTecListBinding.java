/*
 * Fills a flexbox with tag items and shows or hides it from two LiveData values of a view model.
 * Each setter stores a variable, sets its dirty bit and requests a rebind, and the two LiveData
 * fields are observed in slots 0 and 1. executeBindings uses bit masks to redo only what changed:
 * one pass sets visibility from the boolean value, and the other hands the list, position,
 * callback and lifecycle owner to FlexboxBinder.bindItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapters.ViewAdapters;
import androidx.databinding.DataBindingComponent;
import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel;
import fission.BindingVariables;
import app.flexbox.FlexboxBinder;
import app.fans3.WelmeTecBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Covers the casts to generic LiveData and Function1 types, whose type arguments are erased and
 * not checked at runtime.
 */
@SuppressWarnings("unchecked")
public class WelmeTecListBinding extends WelmeTecBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final FrameLayout frameLayout;
    public final FlexboxLayout tagLayout;

    // values
    public long mDirtyFlags = -1L;

    public WelmeTecListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WelmeTecListBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.tagLayout = (FlexboxLayout) bindings[1];
        this.tagLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.clickHandler == variableId) {
            setClickHandler((LifecycleOwner) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setFansViewModel((WelmeTecViewModel) variable);
        }
        else if (BindingVariables.layoutParamsFunction == variableId) {
            // The cast checks only that the object is a Function1; its type arguments are not
            // verified.
            setLayoutParamsFunction((Function1<FlexboxLayout.LayoutParams, Unit>) variable);
        }
        else if (BindingVariables.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeListLiveData(LiveData<List<WelmeTecBean>> ViewModelListLiveData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBooleanLiveData(LiveData<Boolean> ViewModelBooleanLiveData, int fieldId) {
        // Only whole-value notifications set bit 0x1, which reruns the visibility pass but not the
        // item pass.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public void setLayoutParamsFunction(Function1<FlexboxLayout.LayoutParams, Unit> LayoutParamsFunction) {
        this.layoutParamsFunction = LayoutParamsFunction;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.layoutParamsFunction);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LifecycleOwner clickHandler = this.clickHandler;
        boolean tagLayoutVisible = false;
        List<WelmeTecBean> privilegeItemsGetValue = null;
        Boolean foreverFansGetValue = null;
        WelmeTecViewModel viewModel = this.fansViewModel;
        Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsFunction = this.layoutParamsFunction;
        LiveData<List<WelmeTecBean>> viewModelPrivilegeItems = null;
        LiveData<Boolean> viewModelForeverFans = null;
        Integer position = this.position;
        int positionJavaLangIntegerUnbox = 0;


        // Mask 0x7e is every bit except the boolean LiveData change; a null position unboxes to 0.
        if ((dirtyFlags & 0x7eL) != 0) {
            positionJavaLangIntegerUnbox = ViewDataBinding.safeUnbox(position);
        }
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x49 (invalidation, view model, boolean LiveData) covers everything that can
            // change visibility.
            if ((dirtyFlags & 0x49L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.foreverFans
                        viewModelForeverFans = viewModel.getForeverFans();
                    }
                    // Moves slot 0's observer to the current boolean LiveData, or drops it when
                    // there is no view model.
                    updateLiveDataRegistration(0, viewModelForeverFans);


                    if (viewModelForeverFans != null) {
                        // read viewModel.foreverFans.getValue()
                        foreverFansGetValue = viewModelForeverFans.getValue();
                    }


                    // the tag layout is shown unless the value is true
                    tagLayoutVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(foreverFansGetValue));
            }
            // Items are reread on invalidation, a list change, or a change of view model,
            // position, callback or click handler.
            if ((dirtyFlags & 0x7eL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.privilegeItems
                        viewModelPrivilegeItems = viewModel.getPrivilegeItems();
                    }
                    // Slot 1 follows the list LiveData the same way; with no view model the list
                    // stays null.
                    updateLiveDataRegistration(1, viewModelPrivilegeItems);


                    if (viewModelPrivilegeItems != null) {
                        // read viewModel.privilegeItems.getValue()
                        privilegeItemsGetValue = viewModelPrivilegeItems.getValue();
                    }
            }
        }
        // Visibility is written only under the mask that computed it, so a skipped computation
        // never writes the false default.
        if ((dirtyFlags & 0x49L) != 0) {
            ViewAdapters.setVisible(this.tagLayout, tagLayoutVisible);
        }
        if ((dirtyFlags & 0x7eL) != 0) {
            // Receives the list as read (null without a view model or value), the view model, the
            // unboxed position, the callback and the lifecycle owner.
            FlexboxBinder.bindItems(this.tagLayout, privilegeItemsGetValue, null, viewModel, positionJavaLangIntegerUnbox, false, layoutParamsFunction, null, clickHandler);
        }
    }
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.position);
        super.requestRebind();
    }
    public void setClickHandler(LifecycleOwner ClickHandler) {
        // Bit 0x4 reruns only the item pass, since the owner is passed only to bindItems.
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }
    public void setFansViewModel(WelmeTecViewModel FansViewModel) {
        // Bit 0x8 reruns both passes, which also re-register both LiveData slots on the new view
        // model; the notification uses the viewModel id.
        this.fansViewModel = FansViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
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
        // 0x40 falls in both masks, so replacing the bits still makes the next pass redo
        // everything.
        synchronized (this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBooleanLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeListLiveData((LiveData<List<WelmeTecBean>>) object, fieldId);
        }
        return false;
    }


}
