package listbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_video_rectangle_item (list module). */
public class VideoRectangleItemBinding extends YtbRowBinding {
  public VideoRectangleItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
