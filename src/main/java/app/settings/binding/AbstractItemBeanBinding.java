/*
 * Base binding for a row with a switch, a title and a summary tied to an IItemBean. Subclasses
 * must implement setItemBean, and the static helpers bind an existing root view to the item bean
 * layout.
 */
package app.settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.settings_impl.bean.IItemBean;

import androidx.databinding.DataBindingUtil;
import settings3.ItemLayout;

public abstract class AbstractItemBeanBinding extends ViewDataBinding {
  public final SwitchCompat switchButton;

  public final TextView titleView;

  public final TextView summaryView;

  /**
   * getItemBean returns this field as it stands, which is null until something assigns it.
   */
  protected IItemBean itemBean;

  public AbstractItemBeanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchButton, TextView titleView, TextView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.titleView = titleView;
    this.summaryView = summaryView;
  }

  public abstract void setItemBean(IItemBean itemBean);
  public IItemBean getItemBean() { return itemBean; }

  public static AbstractItemBeanBinding inflate(View root) {
    return inflate(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires the binding made for ItemLayout.itemBean to be a subclass of this type.
   */
  @Deprecated
  public static AbstractItemBeanBinding inflate(View root, Object bindingComponent) {
    return (AbstractItemBeanBinding)bind(bindingComponent, root, ItemLayout.itemBean);
  }
}
