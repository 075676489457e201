/*
 * Binds a dialog layout, a root LinearLayout plus a close Button, to a
 * BackgroundPlayDialogViewModel. setViewModel stores the model and schedules a rebind, while
 * executeBindings attaches the click callback only on a full rebind. A click reaches onItemClick,
 * which reads whichever model is set at that moment and calls pawRestart, so a newly set model
 * gets clicks without any rebind. dirtyFlags is shared by these methods and is touched only under
 * the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ClickListener;
import free.tube.premium.cydetro.tuber.ptoapp.player.background.search.BackgroundPlayDialogViewModel;

public class BackgroundPlayDialogBindingImpl extends BackgroundPlayBindingBase implements ClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Created once around this object as the ClickCallback with source id 1, and reattached to the
   * close button on each full rebind.
   */
  public final View.OnClickListener callback;

  public long dirtyFlags;

  public final Button closeButton;

  public final LinearLayout rootLayout;

  public BackgroundPlayDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
  }

  public BackgroundPlayDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.closeButton = (Button) bindings[1];
    this.closeButton.setTag(null);
    setRootTag(root);
    this.callback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean bool = true;
    // Only id 108 is accepted; any other id changes nothing and returns false.
    if (108 == variableId) {
      BackgroundPlayDialogViewModel backgroundPlayDialogViewModel = (BackgroundPlayDialogViewModel) value;
      setViewModel(backgroundPlayDialogViewModel);
    } else {
      bool = false;
    }
    return bool;
  }

  @Override
  public void setViewModel(BackgroundPlayDialogViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // executeBindings never reads bit 0x1, so a new model leaves the views untouched; the bit
      // only keeps hasPendingBindings true until the next pass.
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // the click listener is only attached on a full rebind
    if ((flags & 0x2L) != 0L)
      this.closeButton.setOnClickListener(this.callback);
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    BackgroundPlayDialogViewModel backgroundPlayDialogViewModel = this.viewModel;
    // sourceId is ignored, and with no model set a click does nothing.
    if (backgroundPlayDialogViewModel != null)
      backgroundPlayDialogViewModel.pawRestart();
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
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
