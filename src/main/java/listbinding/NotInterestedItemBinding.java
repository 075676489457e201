package listbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessTitleActionItem;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem;

import feed.notinterested.NotInterestedViewModel;
import kotlin.Unit;

/**
 * Binding of layout_not_interested_item (list module): one "not interested" option of a video.
 * Slot 1 its text; a tap sends the option through the view model and marks the row once it went
 * through.
 */
public class NotInterestedItemBinding extends ViewDataBinding {
  public final TextView text;
  @Nullable
  protected IBusinessActionItem mItem;
  @Nullable
  protected NotInterestedViewModel mVm;

  public NotInterestedItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private NotInterestedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    text = (TextView) bindings[1];
    root.setTag(null);
    text.setTag(null);
    setRootTag(root);
    root.setOnClickListener(v -> {
      if (mVm != null && mItem != null) {
        final IBusinessActionItem item = mItem;
        mVm.notInterested(item, done -> {
          if (item == mItem) {
            root.setSelected(done);
          }
          return Unit.INSTANCE;
        });
      }
    });
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      if (variable != mItem) {
        getRoot().setSelected(false);
      }
      mItem = (IBusinessActionItem) variable;
      text.setText(mItem instanceof BusinessTitleActionItem ? ((BusinessTitleActionItem) mItem).getTitle() : null);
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
