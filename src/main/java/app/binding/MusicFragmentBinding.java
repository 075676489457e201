/*
 * Binds the music screen: a tab layout, a view pager and an included home toolbar binding, driven
 * by a view model, a fragment and a fragment manager. Each setter stores its value, sets a
 * dirtyFlags bit (view model 0x2, fragment manager 0x4, fragment 0x8) and requests a rebind. Bit
 * 0x10 is the full refresh set by invalidateAll, and bit 0x1 marks a change of the toolbar
 * binding. executeBindings reads the tabs and page delegate from the view model, binds the tabs to
 * the pager and forwards values to the toolbar. Lifecycle owner, invalidation and pending checks
 * are passed on to the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvonex.module.music_impl.MusicViewModel;

import androidx.databinding.DataBindingComponent;

import androidx.lifecycle.LifecycleOwner;

import com.ixvonex.extractor.host.host_interface.BR;
import app.music.DimenIds;
import musicres.ViewIds;

import toolbarbinding.HomeToolbarBinding;

import toolbarres.ToolbarIds;

public class MusicFragmentBinding extends SyvoViaBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Root slot 0 includes the toolbar layout. Its binding is stored in slot 2 of the
        // four-slot bindings array.
        sIncludes.setIncludes(0, new String[] {"layout_home_toolbar"}, new int[] {2}, new int[] { ToolbarIds.homeToolbarLayout});
        sViewsWithIds = new SparseIntArray();
        // The tab layout has no binding tag, so it is found by id and stored in slot 3.
        sViewsWithIds.put(ViewIds.tab_layout, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public MusicFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MusicFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves index 0 for observing the toolbar binding.
        // onFieldChange routes that index to onChangeToolbar.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[3]
            , (ViewPager2) bindings[1]
            , (HomeToolbarBinding) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setContainedBinding(this.toolbar);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding runs under the same lifecycle as this
        // one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MusicViewModel) variable);
        }
        else if (BR.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((Fragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeToolbar((HomeToolbarBinding) localFieldObject, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(HomeToolbarBinding ToolbarObj, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1 and returns true to request a
        // rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(MusicViewModel viewModel) {
        
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        
        notifyPropertyChanged(BR.viewModel);
        
        super.requestRebind();
    }
    public void setFragmentManager(FragmentManager fragmentManager) {
        
        this.mFragmentManager = fragmentManager;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        
        notifyPropertyChanged(BR.fragmentManager);
        
        super.requestRebind();
    }
    public void setFragment(Fragment fragment) {
        
        this.mFragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        
        notifyPropertyChanged(BR.fragment);
        
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixvonex.module.music_impl.MusicViewModel viewModel = mViewModel;
        Fragment fragment = mFragment;
        ui.home.toolbar.HomeToolbarStyleController viewModelPageDelegate = null;

        FragmentManager fragmentManager = mFragmentManager;
        java.util.List<syvovia.MusicSubPageEntity> viewModelTabs = null;

        // Mask 0x1a covers the view model, the fragment and the full refresh. For example, after
        // setFragment the flags are 0x8: 0x8 & 0x1a is nonzero, so the tabs are read and rebound.
        // 0x8 & 0x12 is 0, so the page delegate is neither read nor pushed.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    if ((dirtyFlags & 0x12L) != 0) {
                        // read viewModel.pageDelegate
                        viewModelPageDelegate = viewModel.getPageDelegate();
                    }
                    // read viewModel.tabs
                    viewModelTabs = viewModel.getTabs();
                }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            syvovia.MusicTabLayoutBinder.bindTabs(this.viewPager, fragment, viewModelTabs, this.tabLayout);
        }
        // Elevation is applied only on a full refresh. setTranslationZ exists from API 21 on,
        // hence the runtime SDK check.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                toolbar.getRoot().setTranslationZ(getRoot().getResources().getDimension(DimenIds.elevation));
            }
        }
        // Mask 0x14 is the fragment-manager bit or the full refresh. A null manager is still
        // forwarded.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setFragmentManager(fragmentManager);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar.setPageDelegate(viewModelPageDelegate);
        }
        // Runs on every pass, even when no bit here was set, so pending changes inside the toolbar
        // binding are flushed too.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x10L;
        }
        // Also invalidating the toolbar makes its views rebind during this binding's full refresh.
        this.toolbar.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included toolbar counts as pending for this binding as well.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


}
