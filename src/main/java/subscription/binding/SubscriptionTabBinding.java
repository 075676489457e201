/*
 * Binds a tab view model and a fragment manager to a layout whose container FrameLayout hosts the
 * fragment class held in the view model's LiveData, under an included home toolbar. Setters and
 * the LiveData observer set bits in mDirtyFlags and request a rebind. executeBindings swaps the
 * container's fragment whenever any bit is set and raises the toolbar on full invalidation. It
 * also passes the view model's actions and the fragment manager to the toolbar. Variables, views
 * and binding logic all live in this one class.
 */
package subscription.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.subscription_impl.page.SubscriptionTabViewModel;

import app.ui3.FragmentKt;
import ui.route.BR;

public class SubscriptionTabBinding extends ViewDataBinding  {
  public SubscriptionTabViewModel mViewModel;

  public FragmentManager mFragmentManager;

  /**
   * Assigned in the constructor from slot 1.
   */
  public final FrameLayout container;


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: the root at 0, the container at 1 and the home toolbar include at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_home_toolbar"}, new int[] {2}, new int[] {com.ixvonex.module.subscription_impl.R.layout.layout_home_toolbar});
        sViewsWithIds = null;
    }
    // views
    @org.jetbrains.annotations.NotNull
    public final toolbarbinding.HomeToolbarBinding includedToolbar;
    /**
     * The root LinearLayout from slot 0.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public SubscriptionTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SubscriptionTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot used for the fragment class
        // LiveData.
        super(bindingComponent, root, 1);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        this.includedToolbar = (toolbarbinding.HomeToolbarBinding) bindings[2];
        setContainedBinding(this.includedToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super() and before this body, so this call
        // replaces its all-ones value and leaves exactly 0x8 pending.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@org.jetbrains.annotations.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending toolbar bindings count as pending for this binding too.
            if(this.includedToolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8, which passes every guard in executeBindings.
            mDirtyFlags = 0x8L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the LiveData registered in executeBindings.
                return onChangeTabFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1; returning true tells the data binding framework to schedule a
     * rebind, and other ids return false.
     */
    public final boolean onChangeTabFlag(androidx.lifecycle.MutableLiveData TabFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @org.jetbrains.annotations.Nullable Object variable) {
        boolean variableSet = true;
        if (ui.route.BR.fragmentManager == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) variable);
        }
        else if (ui.route.BR.viewModel == variableId) {
            setViewModel((com.ixvonex.module.subscription_impl.page.SubscriptionTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragmentManager(@org.jetbrains.annotations.Nullable androidx.fragment.app.FragmentManager FragmentManager) {
        this.mFragmentManager = FragmentManager;
        synchronized(this) {
            // Bit 0x4 passes the 0xf and 0xc guards but not 0xa, so the fragment is replaced and
            // the toolbar gets the manager, but the actions are not reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ui.route.BR.fragmentManager);
        super.requestRebind();
    }
    public void setViewModel(@org.jetbrains.annotations.Nullable com.ixvonex.module.subscription_impl.page.SubscriptionTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes 0xf and 0xa but not 0xc, so the fragment and the toolbar actions are
            // refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ui.route.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        androidx.fragment.app.FragmentManager FragmentManager = mFragmentManager;
        com.ixvonex.module.subscription_impl.page.SubscriptionTabViewModel ViewModel = mViewModel;
        // read viewModel != null ? viewModel.actions : null
        ui.home.toolbar.HomeToolbarStyleController viewModelActions = null;

        // Example: a LiveData change alone sets 0x1, so the fragment is replaced with the new
        // value, but 0x1 & 0xa and 0x1 & 0xc are both 0, so the toolbar is left alone.
        if ((dirtyFlags & 0xfL) != 0) {



                // read viewModel != null ? viewModel.currentFragment : null
                androidx.lifecycle.LiveData viewModelCurrentFragment = null;
                // read viewModel != null ? viewModel.tag : null
                java.lang.String viewModelTag = null;
                // read viewModel.currentFragment.value
                java.lang.Class viewModelCurrentFragmentValue = null;

                if ((dirtyFlags & 0xaL) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.actions
                            viewModelActions = ViewModel.getActions();
                        }
                }

                if (ViewModel != null) {
                    // read viewModel.currentFragment
                    viewModelCurrentFragment = ViewModel.getFragmentClass();
                    // read viewModel.tag
                    viewModelTag = ViewModel.getTag();
                }


                // Puts the current LiveData in observed slot 0 in place of any earlier one; with a
                // null view model the slot is given null.
                updateLiveDataRegistration(0, viewModelCurrentFragment);


                if (viewModelCurrentFragment != null) {
                    // read viewModel.currentFragment.value
                    viewModelCurrentFragmentValue = (java.lang.Class) viewModelCurrentFragment.getValue();
                }
            // Runs on any pending bit, with a null class when there is no view model or the
            // LiveData has no value.
            FragmentKt.replaceFragment(
                        this.container,
                        FragmentManager,
                        viewModelCurrentFragmentValue,
                        viewModelTag,
                        true,false, null,true,0
            );
        }
        if ((dirtyFlags & 0x8L) != 0) {


            // setTranslationZ needs API 21, so older versions skip the elevation.
            if(getBuildSdkInt() >= 21) {
                this.includedToolbar.getRoot().setTranslationZ(this.getRoot().getResources().getDimension(userassets.DimensionResources.toolbarElevation));

            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.includedToolbar.setPageDelegate(viewModelActions);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.includedToolbar.setFragmentManager(FragmentManager);
        }

        // Runs the toolbar's pending bindings after its setters above, in this same pass.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentFragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragmentManager
        flag 3 (0x8L): null
    flag mapping end*/
}
