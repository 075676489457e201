package historybinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The history_impl mapper's binding of layout_history_inside_error: the row that HistoryFirstBinding binds, made from its tagged root. */
public class LayoutHistoryInsideErrorBinding extends HistoryFirstBinding {
  public LayoutHistoryInsideErrorBinding(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
