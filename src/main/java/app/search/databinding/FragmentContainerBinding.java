/*
 * Binds a frame that hosts a fragment chosen by a filter entity. Setting the fragment manager or
 * the entity marks the binding dirty and requests a rebind. executeBindings then reads the
 * entity's frame layout id, arguments bundle and fragment class, and passes them with the
 * container and the manager to FragmentKt.replaceFragment. The handler and enabled setters only
 * store their values in the base class and never start a pass. invalidateAll sets 0x10, so the
 * first pass always performs the replacement.
 */
package app.search.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.flexbox.ItemEventHandler;
import app.searchfilter.SearchFilterEntity;
import app.ui3.FragmentKt;

import res.BindingKeys;

import filter.FilterConditionFragment;

import androidx.databinding.DataBindingComponent;

public class FragmentContainerBinding extends FragmentHostBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits are 0x1 for the fragment manager, 0x8 for the entity and 0x10 for a full rebind.
     */
    public long mDirtyFlags = -1L;

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root frame in slot 0 becomes the base class's container.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);

        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingKeys.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else if (BindingKeys.items == variableId) {
            setItems((ItemEventHandler) variable);
        } else if (BindingKeys.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BindingKeys.entity == variableId) {
            setFragmentViewModel((SearchFilterEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragmentViewModel(SearchFilterEntity fragmentViewModel) {
        super.viewModel = fragmentViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingKeys.entity);
        super.requestRebind();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        super.fragmentManager = fragmentManager;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingKeys.fragmentManager);
        super.requestRebind();
    }

    /**
     * This setter only stores the value: it sets no dirty bit, sends no notification and requests
     * no rebind, and executeBindings never reads the field.
     */
    public void setItems(ItemEventHandler<SearchFilterEntity> items) {
        super.items = items;
    }

    /**
     * Like setItems, this only stores the value, and executeBindings does not read it.
     */
    public void setEnabled(Boolean enabled) {
        super.enabled = enabled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FragmentManager fragmentManagerObject = fragmentManager;
        Bundle viewModelToBundleResult = null;
        Class<FilterConditionFragment> viewModelGetEntityClass = null;
        SearchFilterEntity viewModelObject = viewModel;

        int viewModelObject2 = 0;
        // 0x19 is 0x1 | 0x8 | 0x10, so a new manager, a new entity or a full rebind each repeat
        // the replacement. Example: setFragmentManager alone gives 0x1 & 0x19 = 0x1, so the call
        // runs again with the entity already held.
        if ((dirtyFlags & 0x19L) != 0) {
            // With a null entity the call still runs, with a null class, a null bundle and layout
            // id 0.
            if (viewModelObject != null) {
                // read viewModel.getFrameLayoutId()
                viewModelObject2 = viewModelObject.getFrameLayoutId();
                // read viewModel.toBundle()
                viewModelToBundleResult = viewModelObject.toBundle();
                // read viewModel.getEntityClass()
                viewModelGetEntityClass = viewModelObject.getEntityClass();
            }
            FragmentKt.replaceFragment(container, fragmentManagerObject, viewModelGetEntityClass, null, true, false, viewModelToBundleResult, false, viewModelObject2);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reports a change here.
        return false;
    }
}
