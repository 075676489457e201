package listbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_channel_item (list module). */
public class ChannelItemBinding extends YtbRowBinding {
  public ChannelItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
