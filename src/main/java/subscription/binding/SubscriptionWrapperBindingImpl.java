/*
 * Binds a wrapper view model and a fragment manager to a layout that is only a container
 * FrameLayout. executeBindings puts the fragment class held in the view model's LiveData into that
 * container under the view model's tag. The LiveData is observed in slot 0, so changes to its
 * value come back through onFieldChange, set bit 0x1 and lead to another replacement. The setters
 * set their own bits and request a rebind.
 */
package subscription.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.ixvonex.module.subscription_impl.wrapper.SubscriptionWrapperViewModel;

import app.ui3.FragmentKt;
import androidx.databinding.DataBindingComponent;
import ui.route.BR;

public class SubscriptionWrapperBindingImpl extends SubscriptionWrapperBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The root is the container itself, slot 0, with no includes and no views found by id.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // variables
  public long mDirtyFlags = -1L;

  public SubscriptionWrapperBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public SubscriptionWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The container is the root view, taken from slot 0.
      super(bindingComponent, root, 1
      , (FrameLayout) bindings[0]
      );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.fragmentManager == variableId) {
      setFragmentManager((androidx.fragment.app.FragmentManager) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.ixvonex.module.subscription_impl.wrapper.SubscriptionWrapperViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bits: 0x1 fragment class value, 0x2 fragment manager, 0x4 view model, 0x8 full invalidation.
   * Only BR._all sets 0x1 and returns true.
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

  public void setFragmentManager(FragmentManager FragmentManager) {
    this.mFragmentManager = FragmentManager;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragmentManager);
    super.requestRebind();
  }

  public void setViewModel(SubscriptionWrapperViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    java.lang.Class<? extends androidx.fragment.app.Fragment> viewModelFragmentClassValue = null;
    java.lang.String viewModelFragmentTag = null;
    com.ixvonex.module.subscription_impl.wrapper.SubscriptionWrapperViewModel viewModel = mViewModel;
    androidx.fragment.app.FragmentManager fragmentManager = mFragmentManager;
    java.lang.Class<? extends androidx.fragment.app.Fragment> viewModelFragmentClassJavaLangObjectNull = null;
    LiveData viewModelFragmentClass = null;

    // Any pending bit leads to the same full work. Example: setFragmentManager alone sets 0x2,
    // which still rereads the view model, re-registers the LiveData and re-issues the replacement.
    if ((dirtyFlags & 0xfL) != 0) {


        if (viewModel != null) {
            // read viewModel.fragmentClass
            viewModelFragmentClass = viewModel.getFragmentClass();
            // read viewModel.fragmentTag
            viewModelFragmentTag = viewModel.getTAG();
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

        // The class is null when the view model is null or its LiveData has no value.
        FragmentKt.replaceFragment(this.container, fragmentManager, viewModelFragmentClassJavaLangObjectNull, viewModelFragmentTag, true, false, null, true, 0);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no child bindings, so only this binding's own bits count.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x8, which the single 0xf guard accepts.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Slot 0 is the fragment class LiveData; any other slot returns false.
        case 0 :
            return onChangeViewModel((LiveData) object, fieldId);
    }
    return false;
  }
}
