package listbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_playlist_old_item (list module). */
public class PlaylistOldItemBinding extends YtbRowBinding {
  public PlaylistOldItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
