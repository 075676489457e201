package share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.share.config.BR;
import app.share2.ShareAnimKt;
import com.ixvonex.module.share_interface.widget.ShareAnimButton;
import androidx.databinding.DataBindingComponent;

public class ShareAnimBinding extends ShareAnimBaseBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ShareAnimButton animButton;

  @NonNull
  public final TextView titleView;

  // bit 0: progress, bit 1: max, bit 2: text, bit 3: rebind everything
  public long dirtyFlags = -1L;

  /**
   * The three binding slots are frame at 0, animButton at 1 and titleView at 2.
   */
  public ShareAnimBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Each view's tag is cleared once it is captured. invalidateAll then schedules the first full
   * bind.
   */
  public ShareAnimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.frame = (FrameLayout)bindings[0];
    this.frame.setTag(null);
    this.animButton = (ShareAnimButton)bindings[1];
    this.animButton.setTag(null);
    this.titleView = (TextView)bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the rebind-everything bit is set. Both masks in executeBindings include it, so
        // every view is refreshed.
        dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // A null value for progress or max throws on the unboxing cast. Any other variable id returns
    // false.
    if (BR.progress == variableId) {
      setProgress((int) variable);
    }
    else if (BR.max == variableId) {
      setMax((int) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgress(int Progress) {
    this.mProgress = Progress;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.progress);
    super.requestRebind();
  }

  @Override
  public void setMax(int Max) {
    this.mMax = Max;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.max);
    super.requestRebind();
  }

  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false ;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock. A setter called during the bind sets fresh bits
    // and causes another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int Progress = mProgress;
    int Max = mMax;
    String Text = mText;

    // 0xb is bits 0, 1 and 3: progress, max, or a full rebind.
    if ((dirtyFlags & 0xbL) != 0) {
        ShareAnimKt.applyShareAnimation(this.animButton, Progress, Max);
    }
    // 0xc is bits 2 and 3: text, or a full rebind.
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.titleView, Text);
    }
  }
}
