/*
 * Drives an error panel from five values: an icon resource, a visibility flag, a retry listener, a
 * button-text resource and a message resource. Each setter stores its value, sets its own dirty
 * bit and requests a rebind. executeBindings takes and clears the bits under the lock, then
 * updates only the views whose bit, or the full-rebind bit 0x20, is set. Clicks on the retry
 * button go through the shared callback to onItemClick, which forwards them to whichever listener
 * is set at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ClickListener;
import app.ui3.TextViewKt;
import app.ui3.ViewKt;
import free.tube.premium.dzapk.R;
import page.RetryListener;

public class ErrorPanelBindingImpl extends ErrorPanelBinding implements ClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final View.OnClickListener callback;

  public long dirtyFlags;

  public final ConstraintLayout rootLayout;

  static {
    includedLayouts = null;
    // Only the icon view is found by id, at slot 4; slots 0 to 3 hold the root, message, retry
    // button and title views, whose tags the constructor clears.
    sViewsWithIds.put(R.id.ivError, 4);
  }

  public ErrorPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  public ErrorPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button)bindings[2], (ImageView)bindings[4], (TextView)bindings[1], (TextView)bindings[3]);
    // Replaced at once by invalidateAll, which sets only 0x20 so the first pass applies every
    // group.
    this.dirtyFlags = -1L;
    this.retryButton.setTag(null);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    this.callback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Ids 69, 94, 82, 84 and 31 route to the icon, visibility, listener, button-text and message
    // setters; any other id returns false without touching state.
    if (69 == variableId) {
      setIconRes((Integer)value);
    } else if (94 == variableId) {
      setVisible((Boolean)value);
    } else if (82 == variableId) {
      RetryListener retryListener = (RetryListener)value;
      setClickListener(retryListener);
    } else if (84 == variableId) {
      setButtonTextRes((Integer)value);
    } else {
      if (31 != variableId) {
        return false;
      }
      setMessageRes((Integer)value);
    }
    return true;
  }

  @Override
  public void setButtonTextRes(Integer buttonTextRes) {
    this.buttonTextRes = buttonTextRes;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public void setClickListener(RetryListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // Bit 0x4 is never read by executeBindings: the listener is looked up only when a click
      // arrives, so setting it needs no view update.
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }

  @Override
  public void setIconRes(Integer iconRes) {
    this.iconRes = iconRes;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  public void setMessageRes(Integer messageRes) {
    this.messageRes = messageRes;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setVisible(Boolean visible) {
    this.visible = visible;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Integer iconRes = this.iconRes;
    Boolean visible = this.visible;
    Integer buttonTextRes = this.buttonTextRes;
    Integer messageRes = this.messageRes;
    int iconResValue;
    boolean hasIconRes;
    // 0x20 is the full-rebind bit set by v0(), so every group also checks it
    if ((flags & 0x21L) != 0L) {
      // safeUnbox turns a null Integer into 0, so a null or unset icon resource gives hasIconRes
      // false.
      iconResValue = ViewDataBinding.safeUnbox(iconRes);
      if (iconResValue != 0) {
        hasIconRes = true;
      } else {
        hasIconRes = false;
      }
    } else {
      iconResValue = 0;
      hasIconRes = false;
    }
    // Example: setVisible(false) sets only 0x2, so visibleFlags is 0x2, visibility becomes GONE,
    // and of all the view updates below only the root's visibility is applied. A null visible
    // unboxes to false and also hides the panel.
    long visibleFlags = flags & 0x22L;
    int visibility;
    if (visibleFlags != 0L) {
      boolean isVisible = ViewDataBinding.safeUnbox(visible);
      if (visibleFlags != 0L) {
        flags |= isVisible ? 128L : 64L;
      }
      if (!isVisible) {
        // A false visible value removes the whole panel from layout.
        visibility = View.GONE;
      } else {
        visibility = View.VISIBLE;
      }
    } else {
      visibility = 0;
    }
    long buttonTextFlags = flags & 0x28L;
    // Zero is used when the group is clean, but it is never applied because the matching update
    // below is skipped.
    int buttonTextResValue = buttonTextFlags != 0L ? ViewDataBinding.safeUnbox(buttonTextRes) : 0;
    long messageFlags = flags & 0x30L;
    int messageResValue = messageFlags != 0L ? ViewDataBinding.safeUnbox(messageRes) : 0;
    // The listener is attached only on a full rebind; later listener changes take effect through
    // onItemClick alone.
    if ((flags & 0x20L) != 0L)
      this.retryButton.setOnClickListener(this.callback);
    if (buttonTextFlags != 0L)
      TextViewKt.setTextWithArgs(this.retryButton, buttonTextResValue, 0);
    if ((flags & 0x22L) != 0L)
      this.rootLayout.setVisibility(visibility);
    if (messageFlags != 0L)
      TextViewKt.setTextWithArgs(this.messageText, messageResValue, 0);
    if ((flags & 0x21L) != 0L) {
      ViewKt.setVisible(this.titleText, hasIconRes);
      TextViewKt.setTextWithArgs(this.titleText, iconResValue, 0);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    RetryListener retryListener = this.clickListener;
    // sourceId is ignored, and a click with no listener set does nothing.
    if (retryListener != null)
      retryListener.onRetry(view);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
