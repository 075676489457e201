/*
 * Abstract data binding for the playlist header layout. It holds final references to a frame root,
 * an image and three text views, plus a PlaylistHeaderController model that a concrete subclass
 * stores through setViewModel. The static bind methods attach this binding to a view that is
 * already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;
import app.playlist.ui.PlaylistHeaderController;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionView;

  protected PlaylistHeaderController viewModel;

  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ImageView imageView, TextView titleView, TextView subtitleView,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View view) {
    // Delegates using the process-wide default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of layout video_detail_playlist_info, because the result is cast
    // to this type.
    return ((BannerBinding)ViewDataBinding.bind(component, view, R.layout.video_detail_playlist_info));
  }

  public abstract void setViewModel(@Nullable PlaylistHeaderController viewModel);
  public PlaylistHeaderController getViewModel() { return viewModel; }
}
