/*
 * Base binding for the settings screen. It exposes the fragment container view and a slot for the
 * SettingsViewModel.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvonex.module.settings_impl.SettingsViewModel;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
  public SettingsViewModel viewModel;

  public final FragmentContainerView container;

  public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
