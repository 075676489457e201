/*
 * Declares the toggle binding's label view and checked value, which ToggleBinding renders. The
 * static bind helpers attach a binding to an already inflated view of layout_check_update through
 * the data binding library.
 */
package os;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dialog.tracking.LayoutIds;

public abstract class ToggleBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  public Boolean mChecked;

  public ToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  public static ToggleBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToggleBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToggleBaseBinding) ViewDataBinding.bind(component, view, LayoutIds.layout_check_update);
  }
}
