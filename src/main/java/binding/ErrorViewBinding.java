package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.base_impl.BR;

import free.tube.premium.dzapk.R;

/**
 * Binding of layout_error_view (base_impl module): the page shown when loading failed. Slot 0 the
 * root (shown while showError is true), 1 the error text, 2 the retry button (its word is Retry
 * unless a retry text is set; shown while it has a text or a click), 3 the error picture.
 */
public class ErrorViewBinding extends ViewDataBinding {
  public final TextView errorTextView;
  public final TextView retryButton;
  public final ImageView errorImage;
  @Nullable
  protected Boolean mShowError;
  @Nullable
  protected CharSequence mErrorText;
  @Nullable
  protected CharSequence mRetryText;
  @Nullable
  protected View.OnClickListener mRetryClick;
  @Nullable
  protected Integer mErrorImage;
  private long mDirtyFlags = -1L;

  public ErrorViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ErrorViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.errorTextView = (TextView) bindings[1];
    this.retryButton = (TextView) bindings[2];
    this.errorImage = (ImageView) bindings[3];
    root.setTag(null);
    errorTextView.setTag(null);
    retryButton.setTag(null);
    errorImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setShowError(@Nullable Boolean showError) {
    this.mShowError = showError;
    dirty(0x1L, BR.showError);
  }

  public void setErrorText(@Nullable CharSequence errorText) {
    this.mErrorText = errorText;
    dirty(0x2L, BR.errorText);
  }

  public void setRetryText(@Nullable CharSequence retryText) {
    this.mRetryText = retryText;
    dirty(0x4L, BR.retryText);
  }

  public void setRetryClick(@Nullable View.OnClickListener retryClick) {
    this.mRetryClick = retryClick;
    dirty(0x8L, BR.retryClick);
  }

  /** The error picture (a drawable resource); none or 0 hides it. */
  public void setErrorImage(@Nullable Integer errorImage) {
    this.mErrorImage = errorImage;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  private void dirty(long flag, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= flag;
    }
    notifyPropertyChanged(fieldId);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.showError == variableId) {
      setShowError((Boolean) variable);
    } else if (BR.errorText == variableId) {
      setErrorText((CharSequence) variable);
    } else if (BR.retryText == variableId) {
      setRetryText((CharSequence) variable);
    } else if (BR.retryClick == variableId) {
      setRetryClick((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      getRoot().setVisibility(safeUnbox(mShowError) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      EmptyViewBinding.show(errorTextView, mErrorText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      EmptyViewBinding.show(retryButton, mRetryText != null ? mRetryText
          : mRetryClick != null ? getRoot().getContext().getText(R.string.retry) : null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      retryButton.setOnClickListener(mRetryClick);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      int res = safeUnbox(mErrorImage);
      if (res != 0) errorImage.setImageResource(res);
      errorImage.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1fL;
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
