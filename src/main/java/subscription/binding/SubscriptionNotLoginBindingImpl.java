/*
 * Binds a signed-out view model and a fragment manager to a layout with an included home toolbar,
 * an account entry and a security statement row. Clicks on the two rows go through
 * BindingClickListener instances that carry source ids 1 and 2 back into onClick, which calls the
 * matching view model method. executeBindings sets the listeners and the toolbar elevation on full
 * invalidation. It passes the page callbacks and the fragment manager to the toolbar, and drives
 * the security row's visibility from the subscription flag.
 */
package subscription.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.subscription_impl.wrapper.login.SubscriptionNotLoginViewModel;

import app.ui3.ViewKt;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import callback.BindingClickListener;
import p30.ToolbarIds;
import toolbarbinding.HomeToolbarBinding;
import ui.home.toolbar.HomeToolbarStyleController;
import ui.route.BR;
import userassets.DimensionResources;
import ui.route.FragmentIds;

public class SubscriptionNotLoginBindingImpl extends SubscriptionNotLoginBinding implements BindingClickListener.ClickListener  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: the root at 0, the account text at 1, the security row at 2, the toolbar
    // include at 3, and the avatar, subtitle and name at 4, 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[]{"layout_home_toolbar"},
            new int[]{3},
            new int[]{ToolbarIds.layout_home_toolbar});
    // These three views are found by their ids, unlike slots 0 to 2, which the constructor locates
    // by the tags it later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(FragmentIds.avatar, 4);
    sViewsWithIds.put(FragmentIds.subtitle, 5);
    sViewsWithIds.put(FragmentIds.name, 6);
  }
  // views
  public final android.view.View.OnClickListener mAccountClickListener;
  /**
   * Both listeners are built once in the constructor and reused. The ids they are given, 1 and 2,
   * match the cases in onClick.
   */
  public final android.view.View.OnClickListener mSecurityStatementClickListener;
  public final LinearLayout mboundView0;
  public final TextView mboundView1;
  public final LinearLayout mboundView2;
  // variables
  public long mDirtyFlags = -1L;
  public final HomeToolbarBinding toolbarBinding;

  public SubscriptionNotLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public SubscriptionNotLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The avatar, name and subtitle come from slots 4, 6 and 5, following the base constructor's
      // parameter order rather than slot order.
      super(bindingComponent, root, 0
      , (ImageView) bindings[4]
      , (TextView) bindings[6]
      , (TextView) bindings[5]
      );
    this.toolbarBinding = (HomeToolbarBinding) bindings[3];
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mAccountClickListener = new BindingClickListener(this, 0x1);
    mSecurityStatementClickListener = new BindingClickListener(this, 0x2);
    // invalidateAll leaves 0x4 pending, which passes every guard in executeBindings, so the first
    // pass wires the listeners and pushes all values.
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
    if (BR.fragmentManager == variableId) {
      setFragmentManager((androidx.fragment.app.FragmentManager) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.ixvonex.module.subscription_impl.wrapper.login.SubscriptionNotLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragmentManager(FragmentManager FragmentManager) {
    this.mFragmentManager = FragmentManager;
    synchronized(this) {
      // Bit 0x1 passes only the 0x5 guard, so a new fragment manager reaches only the toolbar.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragmentManager);
    super.requestRebind();
  }

  public void setViewModel(SubscriptionNotLoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 passes only the 0x6 guard, so a new view model updates the page callbacks and the
      // row visibility.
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
    androidx.fragment.app.FragmentManager fragmentManager = mFragmentManager;
    boolean viewModelSubscriptionFlagGetValueExistsSubscriptionFlagGetValueBooleanTrue = false;
    HomeToolbarStyleController viewModelPageCallbacks = null;
    java.lang.Boolean viewModelSubscriptionFlag = null;
    com.ixvonex.module.subscription_impl.wrapper.login.SubscriptionNotLoginViewModel viewModel = mViewModel;

    // Bits: 0x1 fragment manager, 0x2 view model, 0x4 full invalidation. Example: after
    // setViewModel alone the flags are 0x2, which matches 0x6 but not 0x4 or 0x5, so the listeners
    // and elevation are left as they are.
    if ((dirtyFlags & 0x6L) != 0) {



        if (viewModel != null) {
            // read viewModel.pageCallbacks
            viewModelPageCallbacks = viewModel.getPageCallbacks();
            // read viewModel.subscriptionFlag
            viewModelSubscriptionFlag = viewModel.getSubscriptionFlag();
        }


        // unbox viewModel.subscriptionFlag, null counts as false
        viewModelSubscriptionFlagGetValueExistsSubscriptionFlagGetValueBooleanTrue = ViewDataBinding.safeUnbox(viewModelSubscriptionFlag);
    }
    // The listeners read mViewModel at click time, so they need setting only on full invalidation
    // and not on each view model change.
    if ((dirtyFlags & 0x4L) != 0) {

        // setTranslationZ exists only from API 21, so older versions skip the toolbar elevation.
        if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.toolbarBinding.getRoot().setTranslationZ(getRoot().getResources().getDimension(DimensionResources.toolbarElevation));
        }
        this.mboundView1.setOnClickListener(mAccountClickListener);
        this.mboundView2.setOnClickListener(mSecurityStatementClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.toolbarBinding.setPageDelegate(viewModelPageCallbacks);
        // A null view model or a null flag both unbox to false here.
        ViewKt.setVisible(this.mboundView2, viewModelSubscriptionFlagGetValueExistsSubscriptionFlagGetValueBooleanTrue);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.toolbarBinding.setFragmentManager(fragmentManager);
    }
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
      // localize variables for thread safety
      com.ixvonex.module.subscription_impl.wrapper.login.SubscriptionNotLoginViewModel viewModel = mViewModel;
      // mViewModel is read once into a local, so the null check and the call use the same object
      // even if setViewModel runs in between; clicks with no view model do nothing.
      boolean viewModelNull2 = false;
      // viewModel != null
      viewModelNull2 = (viewModel) != (null);



      // The cases match the ids the two listeners were built with; any other source id is ignored.
      switch(sourceId) {
        case 1: {
            // viewModel != null
            if (viewModelNull2) {



                viewModel.gotoAccount(callbackArg_0);
            }
            break;
        }
        case 2: {
            // viewModel != null
            if (viewModelNull2) {



                viewModel.gotoSecurityStatement(callbackArg_0);
            }
            break;
        }
    }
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
      // Replaces any pending bits with 0x4 and invalidates the toolbar child too.
      mDirtyFlags = 0x4L;
    }
    this.toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed here, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }
}
