/*
 * Abstract holder for a playlist panel's views: a root ConstraintLayout, six ImageViews, a
 * RecyclerView and a divider. A subclass resolves the views and passes them to the constructor,
 * which stores each one once in a final field. mViewModel holds the VideoDetailPlaylistViewModel
 * for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ixvonex.videodetail.playlist.VideoDetailPlaylistViewModel;

public abstract class PlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final ImageView repeatButton;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final ImageView moveUpButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  public VideoDetailPlaylistViewModel mViewModel;

  public PlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView thumbnail, ImageView shuffleButton,
      ImageView repeatButton, ImageView dragHandle, ImageView removeButton, ImageView moveUpButton,
      RecyclerView recyclerView, View divider) {
    // The superclass takes the number of observable slots the subclass will use; the views arrive
    // already resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbnail = thumbnail;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.dragHandle = dragHandle;
    this.removeButton = removeButton;
    this.moveUpButton = moveUpButton;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }
}
