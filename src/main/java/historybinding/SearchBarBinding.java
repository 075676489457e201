package historybinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.history4.HistoryStyle;
import free.tube.premium.dzapk.R;

/**
 * Binding of layout_history_inside_search: the search field over the history list, its search icon and
 * its clear button. The default text is the query the list was filtered by; the row is activated while the field has
 * focus.
 */
public class SearchBarBinding extends ViewDataBinding {
  public final ImageView ivSearch;
  public final EditText etSearch;
  public final TextView tvClear;
  public HistoryStyle mStyle;

  public SearchBarBinding(View root) {
    super(null, root, 0);
    ivSearch = root.findViewById(R.id.ivSearch);
    etSearch = root.findViewById(R.id.etSearch);
    tvClear = root.findViewById(R.id.tvClear);
    setRootTag(root);
  }

  public static SearchBarBinding bind(View view) {
    return new SearchBarBinding(view);
  }

  public HistoryStyle getStyle() {
    return mStyle;
  }

  public void setStyle(HistoryStyle style) {
    mStyle = style;
  }

  public String getDefaultText() {
    return String.valueOf(etSearch.getText());
  }

  public void setDefaultText(String defaultText) {
    etSearch.setText(defaultText);
  }

  public boolean getFocused() {
    return getRoot().isActivated();
  }

  public void setFocused(boolean focused) {
    getRoot().setActivated(focused);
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
