/*
 * Base binding for the debug settings screen. It exposes the edit field, switch, title, summary
 * and hint views, plus slots for the view model, column count, lifecycle owner and a flexbox
 * layout-params callback that the concrete binding fills in.
 */
package app.settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.settings_impl.debug.DebugSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

public abstract class AbstractDebugSettingsBinding extends ViewDataBinding {
  /**
   * Handed to the flexbox item binder each time the category items are bound.
   */
  public Function1<FlexboxLayout.LayoutParams, Unit> layoutInit;

  /**
   * Boxed, so it may be null; the debug settings binding unboxes a null count to 0 before binding
   * items.
   */
  public Integer columnCount;

  public DebugSettingsViewModel viewModel;

  public LifecycleOwner lifecycleOwner;

  public final AppCompatEditText editText;

  public final SwitchCompat switchButton;

  public final TextView titleView;

  public final TextView summaryView;

  public final TextView hintView;

  public AbstractDebugSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, SwitchCompat switchButton, TextView titleView,
      TextView summaryView, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.switchButton = switchButton;
    this.titleView = titleView;
    this.summaryView = summaryView;
    this.hintView = hintView;
  }
}
