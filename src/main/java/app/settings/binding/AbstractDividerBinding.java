/*
 * Holds the divider view and title view of a divider row, plus the item bean bound to them.
 * Subclasses decide how setItem pushes the bean into the views. The static inflate path binds an
 * already inflated view through the default binding component against ItemLayout.dividerItem.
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

abstract public class AbstractDividerBinding extends ViewDataBinding {
  protected IItemBean item;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView titleView;

  public AbstractDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable
      IItemBean item);
  public IItemBean getItem() { return item; }
  @NonNull
  public static AbstractDividerBinding inflate(@NonNull View view) {
    return inflateInternal(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static AbstractDividerBinding inflateInternal(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only when the view was laid out from ItemLayout.dividerItem, because bind
    // returns the binding class that layout maps to.
    return (AbstractDividerBinding) ViewDataBinding.bind(_bindingComponent,view, ItemLayout.dividerItem
    );
  }

}
