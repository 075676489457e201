package listbinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.extractor.host.host_interface.BR;

/**
 * Binding of fragment_base_list (list module): slot 1 the list, 2 the loading bar, 3 the empty
 * text, 4 the error text (a tap retries). The list takes its layout manager and decoration; each
 * state view shows while its flag is true.
 */
public class BaseListFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final ProgressBar loading;
  public final TextView empty;
  public final TextView error;
  @Nullable
  protected RecyclerView.LayoutManager mLayoutManager;
  @Nullable
  protected RecyclerView.ItemDecoration mItemDecoration;
  protected Boolean mShowLoading, mShowEmpty, mShowError;
  protected CharSequence mEmptyText, mErrorText;
  @Nullable
  protected View.OnClickListener mRetryClick;
  private boolean dirty = true;

  public BaseListFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private BaseListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    recyclerView = (RecyclerView) bindings[1];
    loading = (ProgressBar) bindings[2];
    empty = (TextView) bindings[3];
    error = (TextView) bindings[4];
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.layoutManager == variableId) {
      mLayoutManager = (RecyclerView.LayoutManager) variable;
    } else if (BR.itemDecoration == variableId) {
      mItemDecoration = (RecyclerView.ItemDecoration) variable;
    } else if (BR.showLoading == variableId) {
      mShowLoading = (Boolean) variable;
    } else if (BR.showEmpty == variableId) {
      mShowEmpty = (Boolean) variable;
    } else if (BR.showError == variableId) {
      mShowError = (Boolean) variable;
    } else if (BR.emptyText == variableId) {
      mEmptyText = (CharSequence) variable;
    } else if (BR.errorText == variableId) {
      mErrorText = (CharSequence) variable;
    } else if (BR.retryClick == variableId) {
      mRetryClick = (View.OnClickListener) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    if (mLayoutManager != null && recyclerView.getLayoutManager() != mLayoutManager) {
      recyclerView.setLayoutManager(mLayoutManager);
    }
    if (mItemDecoration != null && recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(mItemDecoration);
    }
    loading.setVisibility(safeUnbox(mShowLoading) ? View.VISIBLE : View.GONE);
    empty.setVisibility(safeUnbox(mShowEmpty) ? View.VISIBLE : View.GONE);
    error.setVisibility(safeUnbox(mShowError) ? View.VISIBLE : View.GONE);
    empty.setText(mEmptyText);
    error.setText(mErrorText);
    error.setOnClickListener(mRetryClick);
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
