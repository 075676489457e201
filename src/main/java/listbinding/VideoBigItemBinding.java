package listbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_video_big_item (list module). */
public class VideoBigItemBinding extends YtbRowBinding {
  public VideoBigItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
