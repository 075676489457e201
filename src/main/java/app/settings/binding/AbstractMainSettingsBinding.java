/*
 * Declares the variables a main settings layout binds: its view model, a selected index, a
 * callback that adjusts Flexbox layout params, and a lifecycle owner. It holds no views and no
 * binding logic of its own.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.settings_impl.main.MainSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AbstractMainSettingsBinding extends ViewDataBinding {
  public MainSettingsViewModel viewModel;
  public Integer selectedIndex;
  /**
   * A Function1 returning Unit, so Kotlin code can supply it as a plain lambda.
   */
  public Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsUpdater;
  public LifecycleOwner lifecycleOwner;
  public AbstractMainSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
