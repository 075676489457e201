/*
 * Binds a view model and a fragment manager to a layout whose container FrameLayout hosts a
 * fragment chosen by the view model, under an included default toolbar. Each setter records a
 * dirty bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the
 * bits and clears them, reads the view model's actions, fragment class LiveData and tag, swaps the
 * fragment in the container and hands the actions to the toolbar. The fragment class LiveData is
 * observed in local field slot 0, so its changes come back through onFieldChange and
 * onChangeViewModel as bit 0x1.
 */
package subscription.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.ixvonex.module.subscription_impl.page.SubscriptionItemViewModel;

import app.ui3.FragmentKt;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import p30.ToolbarIds;
import q30.DefaultToolbarBinding;
import ui.route.BR;
import ui.toolbar.ToolbarActions;

public class SubscriptionItemBindingImpl extends SubscriptionItemBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The array size of 3 covers the root at slot 0, the container at slot 1 and this toolbar
    // include at slot 2, which sits under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[]{"layout_default_toolbar"},
            new int[]{2},
            new int[]{ToolbarIds.layout_default_toolbar});
    sViewsWithIds = null;
  }
  // views
  public final LinearLayout mboundView0;
  // variables
  public long mDirtyFlags = -1L;
  /**
   * Child binding for the included toolbar; this class forwards the lifecycle owner, invalidation,
   * pending checks and binding execution to it.
   */
  public final DefaultToolbarBinding toolbarBinding;

  public SubscriptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public SubscriptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 reserves the single observed slot that holds the view model's
      // fragment class LiveData.
      super(bindingComponent, root, 1
      , (FrameLayout) bindings[1]
      );
    // Clears the tag that mapBindings used to find this view, once the view is held in a field.
    this.container.setTag(null);
    this.toolbarBinding = (DefaultToolbarBinding) bindings[2];
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll leaves bit 0x8 pending, and 0x8 passes both the 0xf and 0xa guards, so the
    // first pass reads the actions and places the fragment.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.ixvonex.module.subscription_impl.page.SubscriptionItemViewModel) variable);
    }
    else if (BR.fragmentManager == variableId) {
      setFragmentManager((androidx.fragment.app.FragmentManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Called for changes to the LiveData in slot 0. Only the whole-object id BR._all marks bit 0x1
   * and returns true. Any other field id returns false and marks nothing.
   */
  public final boolean onChangeViewModel(LiveData ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  /**
   * Bit 0x4 passes the 0xf guard but not 0xa, so a new fragment manager re-runs the fragment
   * replacement without touching the toolbar.
   */
  public void setFragmentManager(FragmentManager FragmentManager) {
    this.mFragmentManager = FragmentManager;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fragmentManager);
    super.requestRebind();
  }

  /**
   * Bit 0x2 passes both 0xf and 0xa, so a new view model redoes the fragment replacement and the
   * toolbar actions.
   */
  public void setViewModel(SubscriptionItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarActions viewModelActions = null;
    java.lang.Class<? extends androidx.fragment.app.Fragment> viewModelFragmentClassValue = null;
    java.lang.String viewModelFragmentTag = null;
    java.lang.Class<? extends androidx.fragment.app.Fragment> viewModelFragmentClassJavaLangObjectNull = null;
    androidx.fragment.app.FragmentManager fragmentManager = mFragmentManager;
    com.ixvonex.module.subscription_impl.page.SubscriptionItemViewModel viewModel = mViewModel;
    LiveData viewModelFragmentClass = null;

    // Bits: 0x1 is the fragment class value, 0x2 the view model, 0x4 the fragment manager and 0x8
    // full invalidation. Example: after setFragmentManager alone the flags are 0x4; 0x4 & 0xf = 4
    // enters this block, but 0x4 & 0xa = 0, so the actions are not reread.
    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.actions
                    viewModelActions = viewModel.getActions();
                }
        }
        if (viewModel != null) {
            // read viewModel.fragmentClass
            viewModelFragmentClass = viewModel.getFragmentClass();
            // read viewModel.tag
            viewModelFragmentTag = viewModel.getTag();
        }
        // Puts the current LiveData in observed slot 0 in place of any earlier one; with a null
        // view model the slot is given null.
        updateLiveDataRegistration(0, viewModelFragmentClass);


        if (viewModelFragmentClass != null) {
            // read viewModel.fragmentClass.getValue()
            viewModelFragmentClassValue = (java.lang.Class<? extends androidx.fragment.app.Fragment>) viewModelFragmentClass.getValue();
        }
        viewModelFragmentClassJavaLangObjectNull = (viewModelFragmentClassValue);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // Runs whenever any of the four bits is set, with a null class when the view model or its
        // LiveData value is missing.
        FragmentKt.replaceFragment(this.container, fragmentManager, viewModelFragmentClassJavaLangObjectNull, viewModelFragmentTag, true, false, null, true, 0);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.toolbarBinding.setVm(viewModelActions);
    }
    // Runs after setVm so the toolbar applies the new actions in this same pass.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, so any bits already pending are replaced by 0x8, which still
      // passes every guard in executeBindings.
      mDirtyFlags = 0x8L;
    }
    this.toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the fragment class LiveData, is the only observed field; any other slot returns
    // false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((LiveData) object, fieldId);
    }
    return false;
  }
}
