package listbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_mixes_big_item (list module). */
public class MixesBigItemBinding extends YtbRowBinding {
  public MixesBigItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
