package historybinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout_history_inside_empty: the row shown when the history list is empty; it binds no data. */
public class HistoryInsideBinding extends ViewDataBinding {
  public HistoryInsideBinding(View root) {
    super(null, root, 0);
    setRootTag(root);
  }

  public static HistoryInsideBinding bind(View view) {
    return new HistoryInsideBinding(view);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }
}
