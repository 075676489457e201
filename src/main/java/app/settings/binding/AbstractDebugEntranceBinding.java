/*
 * Base binding for the debug entrance screen. It exposes the edit field and a slot for the
 * DebugEntranceViewModel that the concrete binding stores and reads when it rebinds.
 */
package app.settings.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.settings_impl.debug.entrance.DebugEntranceViewModel;

public abstract class AbstractDebugEntranceBinding extends ViewDataBinding {
  public DebugEntranceViewModel viewModel;

  public final AppCompatEditText editText;

  public AbstractDebugEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }
}
