package listbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_video_feed_item (list module). */
public class VideoFeedItemBinding extends YtbRowBinding {
  public VideoFeedItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
