/*
 * Renders the toggle by showing the indicator view only when the checked value is true. setChecked
 * stores the Boolean, sets bit 1 of dirtyFlags and requests a rebind, and executeBindings then
 * applies it. invalidateAll sets bit 2 instead, forcing the same update with the current value.
 * Nothing is observed, so field changes never cause work.
 */
package os;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui3.ViewKt;

import dialog.tracking.BR;
import dialog.tracking.NotificationViewIds;

public class ToggleBinding extends ToggleBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View indicator;

  public long dirtyFlags = -1;

  static {

    sViewsWithIds = new SparseIntArray();

    // The label is found by view id and placed at index 2 of the bindings array; container and
    // indicator come from binding tags at indexes 0 and 1.
    sViewsWithIds.put(NotificationViewIds.label, 2);
  }

  public ToggleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, so onFieldChange never has anything to handle.
    super(bindingComponent, root, 0, (TextView) bindings[2]);

    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);

    this.indicator = (View) bindings[1];
    this.indicator.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean set = true;
    if (BR.checked == variableId) {
      setChecked((Boolean) variable);
    } else {
      set = false;
    }
    return set;
  }

  @Override
  public void setChecked(@Nullable Boolean checked) {
    this.mChecked = checked;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean checked = this.mChecked;
    boolean checkedForceCast = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox maps null to false, so an unset value hides the indicator.
      checkedForceCast = safeUnbox(checked);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewKt.setVisible(this.indicator, checkedForceCast);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 alone still matches the 0x3 mask, so a full pass runs even if setChecked was never
      // called.
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

}
