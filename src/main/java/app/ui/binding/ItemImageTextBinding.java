/*
 * Abstract data binding for one playlist video row. It keeps an icon, a title text, a subtitle
 * text and an action image, plus a PlayQueueVideoItem model set through the abstract setViewModel.
 * The static bind methods attach it to an existing view using either the default or a given
 * binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;
import video.list.PlayQueueVideoItem;

public abstract class ItemImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected PlayQueueVideoItem viewModel;

  /**
   * The parameter order (icon, title, subtitle, action) differs from the field order, so callers
   * must pass the views in this order.
   */
  public ItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView subtitleView, ImageView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  @NonNull
  public static ItemImageTextBinding bind(@NonNull View view) {
    // Delegates using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout playlist_video_list_item; the result is cast to this type.
    return ((ItemImageTextBinding)ViewDataBinding.bind(component, view, R.layout.playlist_video_list_item));
  }

  /**
   * Takes a nullable model; a concrete subclass stores it in viewModel for getViewModel to return.
   */
  public abstract void setViewModel(@Nullable PlayQueueVideoItem viewModel);
  public PlayQueueVideoItem getViewModel() { return viewModel; }
}
