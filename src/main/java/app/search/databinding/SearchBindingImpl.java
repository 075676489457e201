/*
 * Binds the search screen: a root that includes the toolbar layout, plus a frame that shows the
 * results fragment. It observes the view model's query LiveData as local field 0 and its tab-class
 * field as local field 1. A change to either, or a new view model or fragment manager, makes
 * executeBindings call FragmentKt.switchFragment with the current query and class list. The
 * toolbar view model is passed to the included toolbar binding, which is invalidated, checked for
 * pending work and executed together with this one.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.ui3.FragmentKt;

import res.BindingKeys;
import searchlayout.LayoutIdConstants;
import res.TextResIds;

import com.ixvonex.module.search_impl.search.SearchViewModel;
import com.ixvonex.module.search_impl.search.toolbar.SearchToolbarViewModel;

import java.util.List;

import androidx.lifecycle.LifecycleOwner;
import lifecycle.ObservableField;

import androidx.databinding.DataBindingComponent;
import observable.ObservableClassField;

public class SearchBindingImpl extends SearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes the search toolbar layout, whose binding fills slot 2. The
        // container frame takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[] {"layout_search_toolbar"},
                new int[] {2},
                new int[] {LayoutIdConstants.LAYOUT_SEARCH_TOOLBAR});
        sViewsWithIds = null;
    }

    /**
     * Dirty bits are 0x1 query changed, 0x2 tab classes changed, 0x4 search view model, 0x8
     * fragment manager, 0x10 toolbar view model and 0x20 full rebind.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final SearchToolbarBinding mboundView2;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SearchBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] obj) {
        // Two local fields are reserved, one for the observed query and one for the tab-class
        // values.
        super(bindingComponent, root, 2, (FrameLayout) obj[1]);
        // Unlike the other views, the container's tag is replaced with a string resource rather
        // than cleared.
        this.container.setTag(container.getResources().getString(TextResIds.containerTag));
        this.mboundView2 = (SearchToolbarBinding) obj[2];
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (LinearLayout) obj[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar binding uses the same owner.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingKeys.searchViewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        } else if (BindingKeys.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else if (BindingKeys.toolbarViewModel == variableId) {
            setToolbarViewModel((SearchToolbarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only a change to BindingKeys.all (what the runtime reports for a LiveData or field change) sets bit 0x2; any other field id is ignored and returns
     * false.
     */
    public final boolean onChangeResultsLiveData(ObservableClassField Object, int fieldId) {
        boolean result = false;
        if (fieldId == BindingKeys.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            result = true;
        }
        return result;
    }

    /**
     * Counterpart for the query LiveData: only BindingKeys.all sets bit 0x1 and returns true.
     */
    public final boolean onChangeQueryLiveData(LiveData<String> ObservableFieldString, int fieldId) {
        boolean result = false;
        if (fieldId == BindingKeys.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            result = true;
        }
        return result;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingKeys.fragmentManager);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchViewModel viewModelObject = searchViewModel;
        ObservableClassField resultsLiveDataGetResult = null;
        FragmentManager fragmentManagerObject = fragmentManager;
        String queryLiveDataGetData = null;
        SearchToolbarViewModel toolbarViewModelObject = toolbarViewModel;

        LiveData viewModelObjectGetQueryLiveData = null;
        List resultsLiveDataGetResultGetData = null;
        // 0x2f is 0x1 | 0x2 | 0x4 | 0x8 | 0x20, every bit except the toolbar's. Example:
        // setToolbarViewModel alone gives 0x10, and 0x10 & 0x2f is 0, so nothing is re-registered
        // and the fragment is left alone.
        if ((dirtyFlags & 0x2f) != 0) {
            if (viewModelObject != null) {
                viewModelObjectGetQueryLiveData = viewModelObject.getSearchWord();
                resultsLiveDataGetResult = viewModelObject.getTabClasses();
            }
            // The registrations are re-pointed on each pass so they follow whichever LiveData and
            // field the current view model returns. With no view model, both get null.
            updateLiveDataRegistration(0, viewModelObjectGetQueryLiveData);
            updateRegistration(1, resultsLiveDataGetResult);

            // A missing LiveData or field gives a null query or a null list, and switchFragment
            // still runs with them.
            queryLiveDataGetData = viewModelObjectGetQueryLiveData != null ? (String) viewModelObjectGetQueryLiveData.getValue() : null;
            if (resultsLiveDataGetResult != null) {
                resultsLiveDataGetResultGetData = (List) resultsLiveDataGetResult.get();
            }
        }

        if ((dirtyFlags & 0x2f) != 0) {
            FragmentKt.switchFragment(container, fragmentManagerObject, queryLiveDataGetData, resultsLiveDataGetResultGetData, null, null);
        }
        // 0x30 is toolbar view model or full rebind. In the example above, 0x10 & 0x30 is nonzero,
        // so this is the only update that runs.
        if ((dirtyFlags & 0x30) != 0) {
            this.mboundView2.setViewModel(toolbarViewModelObject);
        }
        // Runs on every pass, so bindings pending in the included toolbar are applied in the same
        // pass.
        ViewDataBinding.executeBindingsOn(mboundView2);
    }

    public void setToolbarViewModel(SearchToolbarViewModel toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingKeys.toolbarViewModel);
        super.requestRebind();
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.searchViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingKeys.searchViewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so this binding is not reported
        // settled while the toolbar still has changes.
        if (((mboundView2).hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The included toolbar is invalidated too, so a full rebind covers it.
        mboundView2.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registrations in executeBindings: 0 is the query LiveData and 1
        // the tab-class field. The returned value says whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeQueryLiveData((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeResultsLiveData((ObservableClassField) object, fieldId);
        }
        return false;
    }
}
