package historybinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout_history_inside_foot: a spacer row; it binds no data. */
public class PlaceholderBinding extends ViewDataBinding {
  public PlaceholderBinding(View root) {
    super(null, root, 0);
    setRootTag(root);
  }

  public static PlaceholderBinding bind(View view) {
    return new PlaceholderBinding(view);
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
