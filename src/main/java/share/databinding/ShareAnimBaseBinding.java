package share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.share.config.ItemLayouts;

/**
 * Abstract base for the share animation binding. It holds the progress, max and text values, and a
 * subclass records which of them changed.
 */
public abstract class ShareAnimBaseBinding extends ViewDataBinding {
  public int mProgress;

  public int mMax;

  public String mText;

  public ShareAnimBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProgress(int progress);

  public abstract void setMax(int max);

  public abstract void setText(String text);

  public static ShareAnimBaseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from layoutShareMeEntrance. The cast fails if the binding
   * made for it is of another type.
   */
  @Deprecated
  public static ShareAnimBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareAnimBaseBinding) ViewDataBinding.bind(component, view, ItemLayouts.layoutShareMeEntrance);
  }
}
