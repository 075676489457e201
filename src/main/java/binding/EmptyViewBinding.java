package binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.base_impl.BR;

/**
 * Binding of layout_empty_view (base_impl module): the page shown when a list has nothing. Slot 0
 * the root (shown while showEmpty is true), 1 the icon, 2 the text, 3 the context text.
 */
public class EmptyViewBinding extends ViewDataBinding {
  public final ImageView emptyIcon;
  public final TextView emptyTextView;
  public final TextView emptyContextTextView;
  @Nullable
  protected Boolean mShowEmpty;
  @Nullable
  protected Drawable mEmptyIconDrawable;
  @Nullable
  protected CharSequence mEmptyText;
  @Nullable
  protected CharSequence mEmptyContextText;
  private long mDirtyFlags = -1L;

  public EmptyViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private EmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.emptyIcon = (ImageView) bindings[1];
    this.emptyTextView = (TextView) bindings[2];
    this.emptyContextTextView = (TextView) bindings[3];
    root.setTag(null);
    emptyIcon.setTag(null);
    emptyTextView.setTag(null);
    emptyContextTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setShowEmpty(@Nullable Boolean showEmpty) {
    this.mShowEmpty = showEmpty;
    dirty(0x1L, BR.showEmpty);
  }

  public void setEmptyIconDrawable(@Nullable Drawable drawable) {
    this.mEmptyIconDrawable = drawable;
    dirty(0x2L, BR.emptyIconDrawable);
  }

  public void setEmptyText(@Nullable CharSequence text) {
    this.mEmptyText = text;
    dirty(0x4L, BR.emptyText);
  }

  public void setEmptyContextText(@Nullable CharSequence text) {
    this.mEmptyContextText = text;
    dirty(0x8L, BR.emptyContextText);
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
    if (BR.showEmpty == variableId) {
      setShowEmpty((Boolean) variable);
    } else if (BR.emptyIconDrawable == variableId) {
      setEmptyIconDrawable((Drawable) variable);
    } else if (BR.emptyText == variableId) {
      setEmptyText((CharSequence) variable);
    } else if (BR.emptyContextText == variableId) {
      setEmptyContextText((CharSequence) variable);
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
    // A null flag hides the page; a missing text or icon hides its view.
    if ((dirtyFlags & 0x1L) != 0) {
      getRoot().setVisibility(safeUnbox(mShowEmpty) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      emptyIcon.setImageDrawable(mEmptyIconDrawable);
      emptyIcon.setVisibility(mEmptyIconDrawable == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      show(emptyTextView, mEmptyText);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      show(emptyContextTextView, mEmptyContextText);
    }
  }

  static void show(TextView view, CharSequence text) {
    view.setText(text);
    view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0xfL;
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
