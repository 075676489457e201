package foraddbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.BR;

/**
 * Binding of layout_for_add_demo_item (the add-page frame's sample row): slot 1 shows the row's
 * data; the row is selected while pitchOn is true.
 */
public class ForAddDemoItemBinding extends ViewDataBinding {
  public final TextView text;
  @Nullable
  protected Object mData;
  @Nullable
  protected Boolean mPitchOn;
  private boolean dirty = true;

  public ForAddDemoItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ForAddDemoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    text = (TextView) bindings[1];
    root.setTag(null);
    text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) {
      mData = variable;
    } else if (BR.pitchOn == variableId) {
      mPitchOn = (Boolean) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    text.setText(mData == null ? null : mData.toString());
    getRoot().setSelected(safeUnbox(mPitchOn));
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
