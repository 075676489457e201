package historybinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The history_impl mapper's binding of layout_history_inside_foot: the row that PlaceholderBinding binds, made from its tagged root. */
public class LayoutHistoryInsideFootBinding extends PlaceholderBinding {
  public LayoutHistoryInsideFootBinding(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
