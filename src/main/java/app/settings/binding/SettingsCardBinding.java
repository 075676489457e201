package app.settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.settings_impl.bean.IItemBean;

import settings3.ItemLayout;

/**
 * Base binding of a settings card row (list items such as the download folder): the item's title
 * and its chosen value.
 */
public abstract class SettingsCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView valueView;
  @Bindable
  protected IItemBean item;

  public SettingsCardBinding(Object _bindingComponent, View _root, int localFieldCount,
      TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setItem(@Nullable IItemBean item);
  public IItemBean getItem() { return item; }

  /** Binds an already inflated card row. */
  public static SettingsCardBinding inflate(@NonNull View view) {
    return bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, ItemLayout.listItem);
  }
}
