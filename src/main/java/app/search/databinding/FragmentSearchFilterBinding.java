package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.search_impl.search.filter.SearchFilterViewModel;

import java.util.List;

import ad.scene.FeedbackVariables;
import app.flexbox.FlexboxBinder;
import app.searchfilter.SearchFilterEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import res.BindingKeys;

/**
 * Written for the build (the mapper names it, no file holds it): binds the filter drawer
 * (dialog_search_filter). Slot 0 is the root, 1 the flexbox of filter groups (one item_search_filter
 * per group, each hosting its FilterConditionFragment), 2 the apply button, 3 the reset button.
 * The groups follow the view model's groupsSource.
 */
public class FragmentSearchFilterBinding extends SearchFilterBinding {
    private long dirtyFlags = -1L;
    public final FlexboxLayout filterGroups;
    public final TextView applyButton;
    public final TextView resetButton;
    private int itemLayout;

    public FragmentSearchFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, (SparseIntArray) null));
    }

    private FragmentSearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        filterGroups = (FlexboxLayout) bindings[1];
        applyButton = (TextView) bindings[2];
        resetButton = (TextView) bindings[3];
        filterGroups.setTag(null);
        applyButton.setTag(null);
        resetButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == FeedbackVariables.item || variableId == BindingKeys.viewModel) {
            viewModel = (SearchFilterViewModel) variable;
        } else if (variableId == FeedbackVariables.itemLayout) {
            itemLayout = (Integer) variable;
        } else if (variableId == BindingKeys.layoutListener) {
            layoutParamsSetter = (Function1<FlexboxLayout.LayoutParams, Unit>) variable;
        } else if (variableId == BindingKeys.fragmentManager) {
            fragmentManager = (FragmentManager) variable;
        } else if (variableId == BindingKeys.lifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) variable;
        } else {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        final SearchFilterViewModel vm = viewModel;
        LiveData<List<SearchFilterEntity>> groups = vm == null ? null : vm.getGroupsSource();
        updateLiveDataRegistration(0, groups);
        FlexboxBinder.bindItems(filterGroups, groups == null ? null : groups.getValue(), null, vm, itemLayout,
                false, layoutParamsSetter, fragmentManager, lifecycleOwner);
        applyButton.setOnClickListener(vm == null ? null : v -> vm.closeDrawer());
        resetButton.setOnClickListener(vm == null ? null : v -> vm.resetFilters());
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
