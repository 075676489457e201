/*
 * Binds the collected-album layout: it maps the inflated views into an array, wires in an included
 * toolbar binding, and on rebind pushes the view model's header into the toolbar and sets the
 * refresh colors. Setters and invalidation set bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and then applies only the work they
 * select, finishing with the toolbar's own pending bindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.album_impl.page.album_collected.CollectedAlbumViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

import app.selvotro.RecyclerBindings;
import app.resources2.ColorIds;
import app.resources2.RequestCodes;
import app.resources2.ViewIds;
import ui.toolbar.ToolbarActions;
import q30.DefaultToolbarBinding;
import p30.ToolbarIds;

public class CollectedAlbumBindingImpl extends CollectedAlbumBindingBase  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four slots, matched by the casts in the array constructor: 0 the root, 1 the swipe-refresh
    // layout, 2 the included toolbar binding, 3 the recycler view. The toolbar layout is included
    // under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"layout_default_toolbar"}, new int[]{2}, new int[]{ToolbarIds.layout_default_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.recycler_view, 3);
  }
  public final LinearLayout rootLayout;
  public final DefaultToolbarBinding mboundView0;

  /**
   * Bit 0x1 marks a view model change and bit 0x2 a full invalidation; starting at -1 keeps
   * everything pending until the first pass.
   */
  public long dirtyFlags = -1L;
  public CollectedAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public CollectedAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[3]
      , (PagerSwipeRefreshLayout) bindings[1]
      );
    this.mboundView0 = (DefaultToolbarBinding) bindings[2];
    setContainedBinding(this.mboundView0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar gets the same lifecycle owner, so its bindings follow the same
    // lifecycle as this one.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (RequestCodes.VIEW_MODEL == variableId) {
      setViewModel((CollectedAlbumViewModel) variable);
    }
    else {
      // Any other variable id is reported as not handled.
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(CollectedAlbumViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(RequestCodes.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x2, which still falls inside the mask 3 used for the header, so a full
      // invalidation rebinds both the toolbar and the colors.
      dirtyFlags = 2L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    // Snapshotting and clearing under the lock means a change that arrives during this pass sets
    // fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ToolbarActions viewModelHeader = null;
    com.ixvonex.module.album_impl.page.album_collected.CollectedAlbumViewModel viewModel = mViewModel;

    // Mask 3 covers both bits: after setViewModel alone (flags 1) the header is re-read and pushed
    // but the colors are skipped, and a null view model pushes a null header.
    if ((dirtyFlags & 3) != 0) {
        if (viewModel != null) {
          // read viewModel.header
          viewModelHeader = viewModel.getHeader();
        }
    }
    if ((dirtyFlags & 3) != 0) {
      this.mboundView0.setToolbarActions(viewModelHeader);
    }
    // Only a full invalidation (flag 2) reapplies the refresh colors, since they do not depend on
    // the view model.
    if ((dirtyFlags & 2) != 0) {
      RecyclerBindings.setRefreshColors(this.swipeRefreshLayout, getColorFromResource(this.swipeRefreshLayout, ColorIds.cl_default_background));
    }
    // Runs the toolbar's pending work now, so the header set above takes effect in this same pass.
    ViewDataBinding.executeBindingsOn(mboundView0);
  }
}
