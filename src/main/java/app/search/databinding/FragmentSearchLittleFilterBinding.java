package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.search_impl.search.filter.little.SearchLittleFilterViewModel;

import java.util.List;
import java.util.Set;

import ad.scene.FeedbackVariables;
import app.flexbox.FlexboxBinder;
import app.ui3.AnimationCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import res.BindingKeys;
import search.filter.SearchLittleFilterEntity;

/**
 * Written for the build (the mapper names it, no file holds it): binds the little filter row
 * (fragment_search_little_filter). Slot 0 is the root, 1 the flexbox of type entries
 * (layout_little_filter_item each); the entries and the selected one follow the view model.
 */
public class FragmentSearchLittleFilterBinding extends SearchLittleFilterBinding {
    private long dirtyFlags = -1L;
    public final FlexboxLayout filterLayout;
    private int itemLayout;

    public FragmentSearchLittleFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, (SparseIntArray) null));
    }

    private FragmentSearchLittleFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        filterLayout = (FlexboxLayout) bindings[1];
        filterLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == FeedbackVariables.item || variableId == BindingKeys.viewModel) {
            littleViewModel = (SearchLittleFilterViewModel) variable;
        } else if (variableId == FeedbackVariables.itemLayout) {
            itemLayout = (Integer) variable;
        } else if (variableId == BindingKeys.layoutListener) {
            layoutParamsSetter = (Function1<FlexboxLayout.LayoutParams, Unit>) variable;
        } else if (variableId == BindingKeys.lifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) variable;
        } else if (variableId == BindingKeys.b) {
            filterHost = (AnimationCallback) variable;
        } else if (variableId == BindingKeys.c || variableId == BindingKeys.fragmentManager) {
            return true;
        } else {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        final SearchLittleFilterViewModel vm = littleViewModel;
        LiveData<List<SearchLittleFilterEntity>> list = vm == null ? null : vm.getFilterList();
        LiveData<Set<SearchLittleFilterEntity>> selected = vm == null ? null : vm.getSelectedFilters();
        updateLiveDataRegistration(0, list);
        updateLiveDataRegistration(1, selected);
        FlexboxBinder.bindItems(filterLayout, list == null ? null : list.getValue(),
                selected == null ? null : selected.getValue(), vm, itemLayout, false, layoutParamsSetter, null, lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
