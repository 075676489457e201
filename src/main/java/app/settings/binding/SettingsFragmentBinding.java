/*
 * Binds the settings screen layout, a root frame with a fragment container found by its view id,
 * and holds a SettingsViewModel. executeBindings updates no views and only clears the dirty flag.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.ixvonex.module.settings_impl.SettingsViewModel;

import androidx.databinding.DataBindingComponent;
import settings3.BindingVariables;
import settings3.ViewIds;

public class SettingsFragmentBinding extends AbstractSettingsBinding {
  public static final IncludedLayouts sIncludes = null;

  /**
   * Filled in by the static block at the end of the class, which runs at class initialisation
   * before any instance maps its views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView0;

  public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1 is the fragment container, placed there by its view id through sViewsWithIds; no
    // local field slots are used.
    super(bindingComponent, root, 0, (FragmentContainerView)bindings[1]);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only flag set, and hasPendingBindings reports true until executeBindings
      // clears it.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((SettingsViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SettingsViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  static {
    // Maps the container's view id to binding index 1, which is the index the constructor casts.
    sViewsWithIds.put(ViewIds.container, 1);
  }
}
