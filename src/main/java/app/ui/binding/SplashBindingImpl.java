/*
 * Holds a splash screen's root view and its view model without binding anything to the views.
 * setModel only stores the model in splashViewModel, and executeBindings only clears the dirty
 * flags. invalidateAll sets a flag and requests a rebind, so hasPendingBindings reports true until
 * that pass runs. With no local fields and no included layouts, onFieldChange has nothing to
 * handle and returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsabex.ixvonex.splash.SplashViewModel;

public class SplashBindingImpl extends SplashBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  public final ConstraintLayout mboundView0;

  public long dirtyFlags = -1L;

  public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    // With no includes and no id map, the mapped array holds only the root, at slot 0.
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (108 == variableId) {
      setModel((SplashViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(SplashViewModel Model) {
    this.splashViewModel = Model;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
