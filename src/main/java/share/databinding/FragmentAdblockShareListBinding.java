package share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.paging.ListItem;
import app.paging.PagedViewModel;
import app.selvotro.RecyclerBindings;
import app.share.config.BR;
import binding.ErrorViewBinding;
import free.tube.premium.dzapk.R;

/**
 * Binding of fragment_adblock_share_list: a share page's grid of platforms (the page's list view
 * model, its item layouts, layout manager and item decoration) and the error view shown when no
 * target could be listed.
 */
public class FragmentAdblockShareListBinding extends ShareListBaseBinding {
  private static final IncludedLayouts sIncludes = new IncludedLayouts(3);

  static {
    sIncludes.setIncludes(0, new String[]{"layout_error_view"}, new int[]{1},
        new int[]{R.layout.layout_error_view});
  }

  // bits 0-2: observed items, appended items, error; bits 3-6: variables; bit 7: rebind everything
  private long dirtyFlags = -1L;

  public FragmentAdblockShareListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private FragmentAdblockShareListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (ErrorViewBinding) bindings[1], (RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(emptyView);
    recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x80L;
    }
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) return true;
    }
    return emptyView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    long bit;
    if (BR.viewModel == variableId) {
      mListAdapter = (PagedViewModel) variable;
      bit = 0x8L;
    } else if (BR.indices == variableId) {
      mIndices = (int[]) variable;
      bit = 0x10L;
    } else if (BR.layoutManager == variableId) {
      mLayoutManager = (RecyclerView.LayoutManager) variable;
      bit = 0x20L;
    } else if (BR.scrollListener == variableId) {
      mScrollListener = (RecyclerView.ItemDecoration) variable;
      bit = 0x40L;
    } else {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= bit;
    }
    notifyPropertyChanged(variableId);
    super.requestRebind();
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != BR.dataValue) return false;
    synchronized (this) {
      dirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PagedViewModel viewModel = mListAdapter;
    LiveData<List<ListItem>> items = viewModel != null ? viewModel.getItems() : null;
    LiveData<List<ListItem>> appended = viewModel != null ? viewModel.getAppendedItems() : null;
    LiveData<Boolean> error = viewModel != null ? viewModel.getError() : null;
    updateLiveDataRegistration(0, items);
    updateLiveDataRegistration(1, appended);
    updateLiveDataRegistration(2, error);
    if ((dirtyFlags & 0x4L) != 0 || (dirtyFlags & 0x88L) != 0) {
      emptyView.setShowError(error != null ? error.getValue() : null);
    }
    if ((dirtyFlags & 0xfbL) != 0) {
      RecyclerBindings.bindRecyclerView(recyclerView, items != null ? items.getValue() : null,
          appended != null ? appended.getValue() : null, false, mIndices, viewModel, viewModel,
          viewModel != null ? viewModel.getPagingHelper() : null, viewModel, mScrollListener, null, null,
          mLayoutManager);
    }
    ViewDataBinding.executeBindingsOn(emptyView);
  }
}
