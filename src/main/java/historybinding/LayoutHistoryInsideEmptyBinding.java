package historybinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The history_impl mapper's binding of layout_history_inside_empty: the row that HistoryInsideBinding binds, made from its tagged root. */
public class LayoutHistoryInsideEmptyBinding extends HistoryInsideBinding {
  public LayoutHistoryInsideEmptyBinding(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
