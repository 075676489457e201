/*
 * Binds the related-streams header without any variables: the root layout sits in slot 0 and the
 * title, found by id, in slot 1. executeBindings updates no view; the dirty flag only makes
 * hasPendingBindings report true until the first pass clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public class NextStreamBindingImpl extends NextStreamBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    includedLayouts = null;
    // Only the title needs an id entry; the root in slot 0 is found without one and has its tag
    // cleared in the constructor.
    sViewsWithIds.put(R.id.next_stream_title, 1);
  }

  public NextStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
  }

  public NextStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout)bindings[0], (TextView)bindings[1]);
    this.dirtyFlags = -1L;
    this.nextStreamLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Every id is accepted and ignored.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    }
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
      // Any non-zero value means pending work, and 1 is the only bit this class uses.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
