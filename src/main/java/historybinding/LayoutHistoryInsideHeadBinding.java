package historybinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The history_impl mapper's binding of layout_history_inside_head: the row that DayHeaderBinding binds, made from its tagged root. */
public class LayoutHistoryInsideHeadBinding extends DayHeaderBinding {
  public LayoutHistoryInsideHeadBinding(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
