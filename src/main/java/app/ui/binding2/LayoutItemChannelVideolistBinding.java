package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_item_channel_videolist: the same slots as the shelf video row, laid out as a list row. */
public class LayoutItemChannelVideolistBinding extends LayoutItemChannelVideoBinding {
    public LayoutItemChannelVideolistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
