package listbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_playlist_big_item (list module). */
public class PlaylistBigItemBinding extends YtbRowBinding {
  public PlaylistBigItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
