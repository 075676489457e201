package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.base_impl.BR;

/**
 * Binding of layout_loading_view (base_impl module): slot 0 the root, shown while showLoading is
 * true, slot 1 the progress.
 */
public class LoadingViewBinding extends ViewDataBinding {
  public final ProgressBar progress;
  @Nullable
  protected Boolean mShowLoading;
  private long mDirtyFlags = -1L;

  public LoadingViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
    this.progress = (ProgressBar) bindings[1];
    root.setTag(null);
    progress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setShowLoading(@Nullable Boolean showLoading) {
    this.mShowLoading = showLoading;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showLoading);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.showLoading == variableId) {
      setShowLoading((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      getRoot().setVisibility(safeUnbox(mShowLoading) ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
