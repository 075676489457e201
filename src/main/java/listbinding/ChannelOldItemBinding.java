package listbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_channel_old_item (list module). */
public class ChannelOldItemBinding extends YtbRowBinding {
  public ChannelOldItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
