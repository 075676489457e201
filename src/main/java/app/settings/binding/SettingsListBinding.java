/*
 * Binds an AbstractSettingsViewModel to a list screen made of a LinearLayout root, an included
 * toolbar binding and a RecyclerView. executeBindings only passes the view model to the toolbar
 * binding and then flushes the toolbar's own pending bindings; the RecyclerView is exposed but not
 * bound here. Flag 0x1 marks a new view model and 0x2 a full invalidation, and both are set
 * through synchronized blocks before a rebind is requested.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.LayoutToolBarBinding;
import settings3.BindingVariables;
import settings3.ViewIds;
import ad.scene.LayoutIds;

public class SettingsListBinding extends AbstractListBinding {
  @Nullable
  public  static final IncludedLayouts sIncludes;
  @Nullable
  public  static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: the root at 0, the toolbar included under the root at 1, and the RecyclerView
    // found by its id at 2.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0
            , new String[] {"layout_tool_bar"}
            , new int[] {1}
            , new int[] {LayoutIds.layoutToolBar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.recyclerView, 2);
  }
  @NonNull
  public  final LinearLayout rootLayout;
  @NonNull
  public  final LayoutToolBarBinding toolbarBinding;
  public  long mDirtyFlags;

  public SettingsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public SettingsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
    // -1 marks all bits dirty until invalidateAll below narrows them to 0x2.
    mDirtyFlags = -1L;
    this.toolbarBinding = (LayoutToolBarBinding) bindings[1];
    // Makes the toolbar a child binding so it rebinds along with this one.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same lifecycle owner so its LiveData observers follow it.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((com.ixvonex.module.settings_impl.AbstractSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixvonex.module.settings_impl.AbstractSettingsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 alone is enough for executeBindings to hand the new view model to the toolbar.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    com.ixvonex.module.settings_impl.AbstractSettingsViewModel viewModel = this.viewModel;


    // Either a new view model (0x1) or a full invalidation (0x2) pushes the view model, possibly
    // null, into the toolbar.
    if ((dirtyFlags & 0x3L) != 0) {

      this.toolbarBinding.setViewModel(viewModel);
    }
    // Runs on every pass, so toolbar changes are flushed even when nothing here was dirty.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending toolbar work also counts as pending for this binding.
    if (this.toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Resets the toolbar too, so a full rebind covers both bindings.
    toolbarBinding.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observers are registered, so no field change applies.
    return false ;
  }

}
