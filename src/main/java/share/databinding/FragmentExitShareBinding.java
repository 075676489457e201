package share.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.share.config.BR;

/**
 * Binding of fragment_exit_share: the exit-share dialog, bound with its view model, the dialog
 * fragment and its child fragment manager.
 */
public class FragmentExitShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Nullable
  public Object mViewModel;

  @Nullable
  public Fragment mFragment;

  @Nullable
  public FragmentManager mFragmentManager;

  public FragmentExitShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private FragmentExitShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    titleView = (TextView) bindings[1];
    titleView.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) mViewModel = variable;
    else if (BR.fragment == variableId) mFragment = (Fragment) variable;
    else if (BR.fragmentManager == variableId) mFragmentManager = (FragmentManager) variable;
    else return false;
    notifyPropertyChanged(variableId);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
