/*
 * Binds the user assets page: a root FrameLayout with an included home toolbar, an included
 * login-guide binding, a swipe-to-refresh list and a tagged FrameLayout. Bit 1 marks a new view
 * model, 2 a new fragment manager, and 4 a full invalidate. executeBindings sets toolbar elevation
 * and refresh colours on invalidate and pushes the fragment manager to the toolbar. It passes the
 * toolbar delegate and the view model to the two included bindings, then flushes both.
 */
package app.userassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selvotro.RecyclerBindings;

import androidx.databinding.DataBindingComponent;

import com.ixvonex.module.user_assets_impl.page.user_assets.UserAssetsViewModel;

import toolbarbinding.HomeToolbarBinding;

import androidx.lifecycle.LifecycleOwner;

import toolbarres.ToolbarIds;

import ui.home.toolbar.HomeToolbarStyleController;

import userassets.ColorResources;
import userassets.DimensionResources;
import userassets.LibraryBindingIds;
import userassets.LibraryBindingVariables;
import userassets.StringResources;
import userassets.UserAssetsBindingIds;

public class UserAssetsBindingImpl
    extends UserAssetsBindingBase
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mboundView1;
    public final HomeToolbarBinding mboundView10;
    public final LinearLayout mboundView2;
    public final UserAssetsGuideBindingBase mboundView21;
    public final FrameLayout mboundView5;
    /**
     * Starts with all bits set; invalidateAll in the constructor overwrites it with 4.
     */
    public long mDirtyFlags = -1L;

    static
    {
        // Seven slots. Slot 1 includes the toolbar into slot 4, slot 2 includes the login guide
        // into slot 5, and the RecyclerView, found by its id, is slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_home_toolbar"}, new int[]{4}, new int[]{ToolbarIds.homeToolbar});
        sIncludes.setIncludes(2, new String[]{"layout_user_assets_login_guide"}, new int[]{5}, new int[]{LibraryBindingVariables.dalneLio});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(UserAssetsBindingIds.recyclerView, 6);
    }

    public UserAssetsBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public UserAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 6 is the RecyclerView mapped by id, and slot 3 is the SwipeRefreshLayout.
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[3]);
        this.mboundView1 = (FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView10 = (HomeToolbarBinding) bindings[4];
        this.setContainedBinding(this.mboundView10);
        this.mboundView5 = (FrameLayout) bindings[2];
        // Unlike the other mapped views, this container's tag is set to a string resource instead
        // of being cleared.
        this.mboundView5.setTag(this.mboundView5.getResources().getString(StringResources.containerTag));
        mboundView21 = (UserAssetsGuideBindingBase) bindings[5];
        // Both included bindings are registered as contained in this one.
        this.setContainedBinding(this.mboundView21);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();  // update bindings
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner unused_owner)
    {
        // Both included bindings follow the same lifecycle owner.
        super.setLifecycleOwner(unused_owner);
        mboundView10.setLifecycleOwner(unused_owner);
        mboundView21.setLifecycleOwner(unused_owner);
    }

    @Override
    public boolean setVariable(int viewId, Object variable)
    {
        // Unknown ids return false; the ids are shared with the other page bindings through
        // LibraryBindingIds.
        if(LibraryBindingIds.viewModel == viewId)
        {
            setViewModel((UserAssetsViewModel) variable);
        } else if(LibraryBindingIds.fragmentManager == viewId)
        {
            setFragmentManager((FragmentManager) variable);
        } else
        {
            return false;
        }
        return true;
    }

    public void setFragmentManager(FragmentManager fragmentManager)
    {
        this.fragmentManager = fragmentManager;
        synchronized(this)
        {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(LibraryBindingIds.fragmentManager);
        super.requestRebind();
    }

    public void setViewModel(UserAssetsViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized(this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(LibraryBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            // Taken and cleared under the lock, so a setter racing this pass sets a new bit for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAssetsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;
        HomeToolbarStyleController viewModelToolbarDelegate = null;
        FragmentManager fragmentManager = this.fragmentManager;
        // Mask 5 covers bits 1 and 4; a null view model leaves the delegate null.
        if((dirtyFlags & 5L) != 0)
        {
            // viewModel != null
            viewModelNotNull = (viewModel != null);
            if(viewModelNotNull)
            {
                viewModelToolbarDelegate = viewModel.getToolbarDelegate();
            }
        }
        long dirtyFlags_0x6 = dirtyFlags & 6L;

        // Bit 4 only: elevation and refresh colours come from resources, not variables.
        if((dirtyFlags & 4L) != 0)
        {
            // api target 21
            if(ViewDataBinding.getBuildSdkInt() >= 21)
            {
                float z = getRoot().getResources().getDimension(DimensionResources.toolbarElevation);
                mboundView10.getRoot().setTranslationZ(z);
            }

            // The colour is resolved through the SwipeRefreshLayout's own context before
            // RecyclerBindings applies it.
            RecyclerBindings.setRefreshColors(swipeRefreshLayout, ViewDataBinding.getColorFromResource(swipeRefreshLayout, ColorResources.refreshColor));
        }
        // Mask 6 covers bits 2 and 4, so a full invalidate also hands the fragment manager,
        // possibly still null, to the toolbar.
        if((dirtyFlags_0x6 /*6,load fragmentManaer*/) != 0)
        {
            // toolbar fragmentManager refresh
            this.mboundView10.setFragmentManager(fragmentManager);
        }
        if((dirtyFlags & 5L) != 0)
        {
            // binding toolbar
            this.mboundView10.setPageDelegate(viewModelToolbarDelegate);
            // The guide gets the same view model instance, null included, whenever bit 1 or 4 is
            // set.
            mboundView21.setViewModel(viewModel);
        }

        // Both included bindings are flushed on every pass, since they keep their own dirty state.
        ViewDataBinding.executeBindingsOn(this.mboundView10);
        ViewDataBinding.executeBindingsOn(mboundView21);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }

        // Pending work in either included binding makes this binding pending too.
        if(mboundView10.hasPendingBindings())
        {
            return true;
        }
        if(mboundView21.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // The value is assigned, not OR'd, because 4 satisfies masks 5 and 6: 4 & 5 = 4 and 4
            // & 6 = 4, so one pass rebinds everything.
            mDirtyFlags = 0x4L;
        }
        // Included bindings are invalidated as well, since they are flushed only through this
        // binding.
        mboundView10.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int unused_localFieldId, Object useless_var, int unused_fieldId)
    {
        // No local fields are observed, so every change is ignored.
        return false;
    }
}
