/*
 * Connects the download screen's view model to its included toolbar binding, using dirty-flag bits
 * to decide what to rebind. Setting the model or calling invalidateAll marks bits and requests a
 * rebind. The runtime later calls executeBindings, which reads the toolbar actions from the model,
 * passes them to the toolbar and then flushes the toolbar's own pending bindings. Bit 0x1 means
 * the nested toolbar reported a change through onFieldChange, 0x2 a new model and 0x4 a full
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import q30.DownloadToolbarBinding;

import com.welsabex.ixvonex.main.tool_bar.download.DownloadToolbarViewModel;

import free.tube.premium.dzapk.R;

import ui.backpress.BackPressHandler;

public class DownloadFragmentBindingImpl extends DownloadFragmentBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    // The toolbar layout is included in the root at index 0 and its binding lands in slot 2 of the
    // mapped array; slots 1 and 3 hold the empty view and the mission list, found by id.
    sIncludes.setIncludes(0, new String[]{"layout_download_toolbar"}, new int[]{2}, new int[]{R.layout.layout_download_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_empty_view, 1);
    sViewsWithIds.put(R.id.mission_recycler, 3);
  }

  public DownloadFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DownloadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared: the nested toolbar binding, watched through
    // setContainedBinding.
    super(bindingComponent, root, 1
        , (DownloadToolbarBinding) bindings[2], (View) bindings[1], (RecyclerView) bindings[3]
    );
    setContainedBinding(toolbar);
    LinearLayout o = (LinearLayout) bindings[0];
    rootLayout = o;
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    toolbar.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false so the caller can tell the variable does not belong to this
    // layout.
    if (108 == variableId) {
      setDownloadViewModel((DownloadToolbarViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDownloadViewModel(DownloadToolbarViewModel DownloadViewModel) {
    this.downloadViewModel = DownloadViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((DownloadToolbarBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeToolbar(DownloadToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a setter running during binding leaves fresh
    // bits for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DownloadToolbarViewModel downloadViewModel = this.downloadViewModel;
    BackPressHandler AsFixedToolbarActions = null;

    // 0x6 covers a new model or a full invalidation; a change reported only by the toolbar (0x1)
    // skips this and is handled by the flush below, and a null model passes null actions.
    if (((dirtyFlags & 0x6L) != 0)) {

        if (downloadViewModel != null) {
          AsFixedToolbarActions = downloadViewModel.getToolbarActions();
        }
    }

    if (((dirtyFlags & 0x6L) != 0)) {
      toolbar.setToolbarActions(AsFixedToolbarActions);
    }

    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
