package listbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem;

import feed.notinterested.NotInterestedViewModel;
import kotlin.Unit;

/**
 * Binding of layout_not_interested (list module): the row left where a video was marked not
 * interested. Slot 1 the message, 2 the undo button, which takes the mark back through the view
 * model; the row hides once the undo went through.
 */
public class NotInterestedBinding extends ViewDataBinding {
  public final TextView message;
  public final TextView undo;
  @Nullable
  protected IBusinessActionItem mItem;
  @Nullable
  protected NotInterestedViewModel mVm;

  public NotInterestedBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private NotInterestedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    message = (TextView) bindings[1];
    undo = (TextView) bindings[2];
    root.setTag(null);
    message.setTag(null);
    undo.setTag(null);
    setRootTag(root);
    undo.setOnClickListener(v -> {
      if (mVm != null && mItem != null) {
        mVm.undoNotInterested(mItem, done -> {
          if (done) root.setVisibility(View.GONE);
          return Unit.INSTANCE;
        });
      }
    });
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      mItem = (IBusinessActionItem) variable;
      getRoot().setVisibility(View.VISIBLE);
    } else if (BR.vm == variableId) {
      mVm = (NotInterestedViewModel) variable;
    } else {
      return false;
    }
    return true;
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
}
