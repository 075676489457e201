package dialogbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.page.dialog_business.common.CommonDialogViewModel;

/**
 * Binding of fragment_common_dialog (dialog module): slot 1 the title, 2 the content, 3 the check
 * box (its text the extra text), 4 the negative and 5 the positive button. Each text follows its
 * LiveData in the view model (an empty text hides its view); the box shows checkedState; the
 * buttons and the box go to the view model's onClick.
 */
public class FragmentCommonDialogBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView content;
  public final CheckBox checkbox;
  public final TextView negative;
  public final TextView positive;
  @Nullable
  protected CommonDialogViewModel mVm;
  private boolean dirty = true;

  public FragmentCommonDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private FragmentCommonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6);
    title = (TextView) bindings[1];
    content = (TextView) bindings[2];
    checkbox = (CheckBox) bindings[3];
    negative = (TextView) bindings[4];
    positive = (TextView) bindings[5];
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    View.OnClickListener click = v -> {
      if (mVm != null) mVm.onClick(v);
    };
    checkbox.setOnClickListener(click);
    negative.setOnClickListener(click);
    positive.setOnClickListener(click);
    setRootTag(root);
    invalidateAll();
  }

  public void setVm(@Nullable CommonDialogViewModel vm) {
    mVm = vm;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm != variableId) return false;
    setVm((CommonDialogViewModel) variable);
    return true;
  }

  private static void show(TextView view, LiveData<String> text) {
    String value = text.getValue();
    view.setText(value);
    view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    CommonDialogViewModel vm = mVm;
    if (vm == null) return;
    updateLiveDataRegistration(0, vm.getTitleText());
    updateLiveDataRegistration(1, vm.getContentText());
    updateLiveDataRegistration(2, vm.getExtraText());
    updateLiveDataRegistration(3, vm.getNegativeText());
    updateLiveDataRegistration(4, vm.getPositiveText());
    updateLiveDataRegistration(5, vm.getCheckedState());
    show(title, vm.getTitleText());
    show(content, vm.getContentText());
    show(checkbox, vm.getExtraText());
    show(negative, vm.getNegativeText());
    show(positive, vm.getPositiveText());
    checkbox.setChecked(Boolean.TRUE.equals(vm.getCheckedState().getValue()));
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
    return true;
  }
}
