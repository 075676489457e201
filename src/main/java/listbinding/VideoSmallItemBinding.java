package listbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_video_small_item (list module). */
public class VideoSmallItemBinding extends YtbRowBinding {
  public VideoSmallItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
