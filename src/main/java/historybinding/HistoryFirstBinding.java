package historybinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout_history_inside_error: the row shown when the history list failed to load its first page; it binds no data. */
public class HistoryFirstBinding extends ViewDataBinding {
  public HistoryFirstBinding(View root) {
    super(null, root, 0);
    setRootTag(root);
  }

  public static HistoryFirstBinding bind(View view) {
    return new HistoryFirstBinding(view);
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
