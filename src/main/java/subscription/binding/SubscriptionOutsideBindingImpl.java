/*
 * Binds a layout whose root is a SwipeRefreshLayout holding a RecyclerView found by id. Its only
 * view work is applying the refresh colour when bit 0x4 is set. The view model and fragment
 * manager setters just store their values; no binding expression here reads them.
 */
package subscription.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvonex.module.subscription_impl.page.SubscriptionOutsideViewModel;

import app.selvotro.RecyclerBindings;
import androidx.databinding.DataBindingComponent;
import ui.route.BR;
import ui.route.Strings;
import ui.route.FragmentIds;

public class SubscriptionOutsideBindingImpl extends SubscriptionOutsideBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // No includes: the root swipe layout is slot 0 and the recycler, found by id, is slot 1, hence
    // the size of 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(FragmentIds.recycler, 1);
  }
  // variables
  public long mDirtyFlags = -1L;

  public SubscriptionOutsideBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public SubscriptionOutsideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The RecyclerView comes from slot 1 and the SwipeRefreshLayout from slot 0.
      super(bindingComponent, root, 0
      , (RecyclerView) bindings[1]
      , (SwipeRefreshLayout) bindings[0]
      );
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.ixvonex.module.subscription_impl.page.SubscriptionOutsideViewModel) variable);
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
   * Stores the value without setting a dirty bit or requesting a rebind, so calling it does not
   * schedule executeBindings.
   */
  public void setFragmentManager(FragmentManager FragmentManager) {
    this.mFragmentManager = FragmentManager;
  }

  public void setViewModel(SubscriptionOutsideViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // invalidateAll is the only code here that sets a bit, so the colour is applied after each
    // invalidation, including the one in the constructor.
    if ((dirtyFlags & 0x4L) != 0) {
        SwipeRefreshLayout layout = this.swipeRefreshLayout;
        // The colour is resolved from a resource through the layout view, then handed to
        // RecyclerBindings.setRefreshColors.
        RecyclerBindings.setRefreshColors(layout, ViewDataBinding.getColorFromResource(layout, Strings.refreshColor));
    }
  }

  @Override
  public boolean hasPendingBindings() {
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
