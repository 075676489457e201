/*
 * Gives typed access to a card layout with an icon, a title and a container, and inflates it
 * through the data binding runtime with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public abstract class ItemCardBinding extends ViewDataBinding {

  public final AppCompatImageView iconView;

  public final LinearLayout container;

  public final TextView titleView;

  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         AppCompatImageView iconView, LinearLayout container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.titleView = titleView;
  }

  public static ItemCardBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardBinding inflateWithComponent(LayoutInflater inflater,
                                                     Object bindingComponent) {
    // The layout is inflated with no parent and not attached, so the caller must add getRoot() to
    // a container itself, and no parent layout params are applied during inflation.
    return (ItemCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k3, null, false, bindingComponent);
  }
}
