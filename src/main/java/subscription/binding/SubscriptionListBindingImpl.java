/*
 * Binds a list view model and list settings to a layout made of an included default toolbar and an
 * included base list layout inside a root LinearLayout. Each setter sets one dirty bit and
 * requests a rebind. executeBindings forwards only the changed values to the toolbar and list
 * child bindings, then runs their pending bindings. This binding observes no fields of its own, so
 * onFieldChange returns false.
 */
package subscription.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.subscription_impl.subscription.list.SubscriptionListViewModel;

import kotlin.Pair;

import app.ui.binding.ListFragmentBindingImpl;
import base.layout.BaseListLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import p30.ToolbarIds;
import q30.DefaultToolbarBinding;
import ui.route.BR;
import ui.toolbar.ToolbarActions;

public class SubscriptionListBindingImpl extends SubscriptionListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Both includes sit under the root: the toolbar at slot 1 and the list layout at slot 2, so
    // the array size of 3 covers the root plus the two includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[]{"layout_default_toolbar", "fragment_base_list"},
            new int[]{1, 2},
            new int[]{ToolbarIds.layout_default_toolbar, BaseListLayout.baseList});
    sViewsWithIds = null;
  }
  // views
  public final LinearLayout mboundView0;
  // variables
  public long mDirtyFlags = -1L;
  public final DefaultToolbarBinding toolbarBinding;
  /**
   * Cast to the concrete ListFragmentBindingImpl, so the included list layout has to yield that
   * class or construction fails with a ClassCastException.
   */
  public final ListFragmentBindingImpl listBinding;

  public SubscriptionListBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public SubscriptionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means this binding registers no LiveData or observable of its
      // own.
      super(bindingComponent, root, 0
      );
    this.toolbarBinding = (DefaultToolbarBinding) bindings[1];
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.listBinding = (ListFragmentBindingImpl) bindings[2];
    setContainedBinding(this.listBinding);
    setRootTag(root);
    // invalidateAll sets bit 0x40, which every guard in executeBindings includes, so the first
    // pass pushes all six variables to the children, null ones included.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    this.listBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Maps binding variable ids to setters. The fragment manager arrives under
    // BR.listFragmentManager; unknown ids return false to show the variable is not part of this
    // layout.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.ixvonex.module.subscription_impl.subscription.list.SubscriptionListViewModel) variable);
    }
    else if (BR.spans == variableId) {
      setSpans((int[]) variable);
    }
    else if (BR.layoutManager == variableId) {
      setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
    }
    else if (BR.listFragmentManager == variableId) {
      setFragmentManager((androidx.fragment.app.FragmentManager) variable);
    }
    else if (BR.fragmentPair == variableId) {
      // The cast checks only that the object is a Pair; the generic types of its Class and Bundle
      // parts are not verified at run time.
      setFragmentPair((kotlin.Pair<java.lang.Class<androidx.fragment.app.Fragment>,android.os.Bundle>) variable);
    }
    else if (BR.itemDecoration == variableId) {
      setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragmentManager(FragmentManager FragmentManager) {
    this.mFragmentManager = FragmentManager;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.listFragmentManager);
    super.requestRebind();
  }

  public void setFragmentPair(Pair<Class<Fragment>,Bundle> FragmentPair) {
    this.mFragmentPair = FragmentPair;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.fragmentPair);
    super.requestRebind();
  }

  public void setItemDecoration(RecyclerView.ItemDecoration ItemDecoration) {
    this.mItemDecoration = ItemDecoration;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.itemDecoration);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixvonex.module.subscription_impl.subscription.list.SubscriptionListViewModel viewModel = mViewModel;
    int[] spans = mSpans;
    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
    androidx.fragment.app.FragmentManager fragmentManager = mFragmentManager;
    ToolbarActions viewModelHeaderModel = null;
    kotlin.Pair<java.lang.Class<androidx.fragment.app.Fragment>,android.os.Bundle> fragmentPair = mFragmentPair;
    androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;

    // Bits: 0x1 viewModel, 0x2 spans, 0x4 layoutManager, 0x8 fragment manager, 0x10 fragmentPair,
    // 0x20 itemDecoration and 0x40 full invalidation; each guard pairs one bit with 0x40. Example:
    // after setSpans alone the flags are 0x2, only the 0x42 guard matches, and the header model is
    // not reread.
    if ((dirtyFlags & 0x41L) != 0) {



        // With a null view model the toolbar receives null actions and the list binding receives a
        // null view model.
        if (viewModel != null) {
            // read viewModel.headerModel
            viewModelHeaderModel = viewModel.getHeaderModel();
        }
    }
    if ((dirtyFlags & 0x41L) != 0) {

        this.toolbarBinding.setActions(viewModelHeaderModel);
        // The toolbar actions and the view model itself go out under the same bit, so the toolbar
        // and the list are updated together.
        this.listBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x42L) != 0) {

        this.listBinding.setIds(spans);
    }
    if ((dirtyFlags & 0x50L) != 0) {

        this.listBinding.setFragmentPair(fragmentPair);
    }
    if ((dirtyFlags & 0x48L) != 0) {

        this.listBinding.setFragmentManager(fragmentManager);
    }
    if ((dirtyFlags & 0x44L) != 0) {

        this.listBinding.setLayoutManager(layoutManager);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        this.listBinding.setAdapter(itemDecoration);
    }
    // The children run after all setters above, so the bits those calls set on them are flushed
    // within this same pass.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    ViewDataBinding.executeBindingsOn(this.listBinding);
  }

  public void setSpans(int[] Spans) {
    this.mSpans = Spans;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.spans);
    super.requestRebind();
  }

  public void setLayoutManager(RecyclerView.LayoutManager LayoutManager) {
    this.mLayoutManager = LayoutManager;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  public void setViewModel(SubscriptionListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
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
    // Pending work in this binding or in either child counts as pending.
    if (this.listBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x40 and also invalidates both children, so the next pass
      // rebinds everything in all three bindings.
      mDirtyFlags = 0x40L;
    }
    this.toolbarBinding.invalidateAll();
    this.listBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because no field is observed, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }
}
