/*
 * Holds the title and value text views of a title/value row, plus the item bean that fills them.
 * Subclasses implement setItem so that it marks the item dirty and rebinds. inflate binds an
 * existing view with the default component against ItemLayout.titleValueItem and casts the result
 * to this type.
 */
package app.settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.settings_impl.bean.IItemBean;
import settings3.ItemLayout;

abstract public class AbstractTitleValueItemBinding extends ViewDataBinding {
  /**
   * Written by subclass setItem; getItem returns it as last set, possibly null.
   */
  protected IItemBean item;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView valueView;

  public AbstractTitleValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setItem(@Nullable IItemBean item);
  public IItemBean getItem() { return item; }
  @NonNull
  public static AbstractTitleValueItemBinding inflate(@NonNull View view) {
    return inflateInternal(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static AbstractTitleValueItemBinding inflateInternal(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only for a view laid out from ItemLayout.titleValueItem.
    return (AbstractTitleValueItemBinding) ViewDataBinding.bind(_bindingComponent,view, ItemLayout.titleValueItem
    );
  }

}
