package historybinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import free.tube.premium.dzapk.R;

/**
 * Binding of layout_history_outside_group, the library's history shelf: the recent/local tabs
 * (state 1 selected, 0 not, -1 hidden), the clear button, the row list and its empty state.
 */
public class LayoutHistoryOutsideGroupBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final View clearButton;
  public final TextView recentTab;
  public final TextView localTab;
  public final TextView emptyView;
  private int recentEmptyIcon;
  private int localEmptyIcon;
  private int recentTabState;
  private int localTabState;
  private boolean empty;

  /** Made by the history_impl mapper from the layout's tagged root. */
  public LayoutHistoryOutsideGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(root);
  }

  public LayoutHistoryOutsideGroupBinding(View root) {
    super(null, root, 0);
    recyclerView = root.findViewById(R.id.recyclerView);
    clearButton = root.findViewById(R.id.history_clear);
    recentTab = root.findViewById(R.id.history_recent_tab);
    localTab = root.findViewById(R.id.history_local_tab);
    emptyView = root.findViewById(R.id.history_empty);
    setRootTag(root);
  }

  public static LayoutHistoryOutsideGroupBinding bind(View view) {
    return new LayoutHistoryOutsideGroupBinding(view);
  }

  public void setRecentEmptyIcon(int icon) {
    recentEmptyIcon = icon;
    showEmpty();
  }

  public void setLocalEmptyIcon(int icon) {
    localEmptyIcon = icon;
    showEmpty();
  }

  public void setRecentTabText(int text) {
    recentTab.setText(text);
  }

  public void setLocalTabText(int text) {
    localTab.setText(text);
  }

  public int getRecentTabState() {
    return recentTabState;
  }

  public void setRecentTabState(int state) {
    recentTabState = state;
    showTab(recentTab, state);
    showEmpty();
  }

  public int getLocalTabState() {
    return localTabState;
  }

  public void setLocalTabState(int state) {
    localTabState = state;
    showTab(localTab, state);
    showEmpty();
  }

  public void setEmpty(boolean empty) {
    this.empty = empty;
    showEmpty();
  }

  private static void showTab(TextView tab, int state) {
    tab.setVisibility(state < 0 ? View.GONE : View.VISIBLE);
    tab.setSelected(state == 1);
  }

  private void showEmpty() {
    recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    int icon = localTabState == 1 ? localEmptyIcon : recentEmptyIcon;
    emptyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0);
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
