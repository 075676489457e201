package historybinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

/** Binding of layout_history_inside_head: the day over a group of history rows. */
public class DayHeaderBinding extends ViewDataBinding {
  public final TextView tvDay;

  public DayHeaderBinding(View root) {
    super(null, root, 0);
    tvDay = root.findViewById(R.id.tvDay);
    setRootTag(root);
  }

  public static DayHeaderBinding bind(View view) {
    return new DayHeaderBinding(view);
  }

  public String getDayText() {
    return String.valueOf(tvDay.getText());
  }

  public void setDayText(String dayText) {
    tvDay.setText(dayText);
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
