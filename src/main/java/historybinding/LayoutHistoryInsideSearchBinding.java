package historybinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The history_impl mapper's binding of layout_history_inside_search: the row that SearchBarBinding binds, made from its tagged root. */
public class LayoutHistoryInsideSearchBinding extends SearchBarBinding {
  public LayoutHistoryInsideSearchBinding(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
