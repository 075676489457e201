/*
 * Binds a YtbList model to a swipe-to-refresh list screen: its RecyclerView, its refresh layout
 * and two included layouts. Setters and LiveData observers each OR one bit into dirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits and reads only the model values
 * whose bits are set. It re-registers each LiveData in its slot so later changes return through
 * onFieldChange, then writes the results into the views and the nested bindings. Bits 0x1 to 0x800
 * are the twelve observed slots, 0x1000, 0x2000, 0x4000 and 0x10000 the model, ids, layout manager
 * and adapter, 0x40000 a full invalidation, and 0x80000 and 0x100000 are added during a pass from
 * the isVisible value.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.ErrorViewBinding;
import binding.LoadingViewBinding;
import app.list.YtbList;
import app.selvotro.RecyclerBindings;
import app.ui3.ViewKt;

import free.tube.premium.dzapk.R;

import java.util.List;

import kotlin.Pair;

public class ListFragmentBindingImpl extends BaseListBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds;

  public final FrameLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    // Both layouts are included in the root at index 0, in slots 3 and 4; with no id map, slots 1
    // and 2 hold the refresh layout and the list, found by their binding tags, which the
    // constructor then clears.
    sIncludes.setIncludes(0, new String[]{"layout_loading_view", "layout_error_view"}, new int[]{3, 4},
        new int[]{R.layout.layout_loading_view, R.layout.layout_error_view});
    sViewsWithIds = null;
  }

  public ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Twelve local fields match the slot numbers handled in onFieldChange.
    super(bindingComponent, root, 12
        , (ErrorViewBinding) bindings[4], (LoadingViewBinding) bindings[3], (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
    );
    // Registering the included bindings as children routes a rebind requested by either of them
    // through this binding.
    setContainedBinding(loadingView);
    setContainedBinding(errorView);
    FrameLayout o = (FrameLayout) bindings[0];
    rootLayout = o;
    rootLayout.setTag(null);
    recyclerView.setTag(null);
    swipeRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Forwarded to both included bindings so their own LiveData observers follow the same
    // lifecycle.
    errorView.setLifecycleOwner(owner);
    loadingView.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (108 == variableId) {
      setViewModel((YtbList) variable);
    } else if (54 == variableId) {
      setIds((int[]) variable);
    } else if (55 == variableId) {
      setLayoutManager((RecyclerView.LayoutManager) variable);
    } else if (40 == variableId) {
      setFragmentPair((Pair) variable);
    } else if (51 == variableId) {
      setAdapter((RecyclerView.ItemDecoration) variable);
    } else if (39 == variableId) {
      setFragmentManager((FragmentManager) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * This setter and setFragmentPair only store the value: no dirty bit is set and executeBindings
   * never reads either field, so a change causes no rebind.
   */
  public void setFragmentManager(FragmentManager FragmentManager) {
    this.fragmentManager =FragmentManager;
  }

  public void setFragmentPair(Pair<Class<Fragment>, Bundle> fragmentPair) {
    this.fragmentPair =fragmentPair;
  }

  /**
   * Each of the following setters stores the value, sets its own bit (adapter 0x10000, ids 0x2000,
   * layout manager 0x4000, model 0x1000), notifies property observers and requests a rebind; the
   * value reaches the views on the next executeBindings, not here.
   */
  public void setAdapter(RecyclerView.ItemDecoration Adapter) {
    this.adapter =Adapter;
    synchronized(this) {
      dirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  public void setIds(int[] Ids) {
    this.ids =Ids;
    synchronized(this) {
      dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    synchronized(this) {
      dirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  /**
   * Bit 0x1000 is part of every mask in executeBindings that reads the model, so a new model
   * re-reads all derived values and re-registers every LiveData; with a null model each slot is
   * registered with null.
   */
  public void setViewModel(YtbList Model) {
    this.viewModel = Model;
    synchronized(this) {
      dirtyFlags |= 0x1000L;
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
    if (errorView.hasPendingBindings()) {
      return true;
    }
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // A full invalidation replaces all bits with 0x40000, which every model mask and the
    // refresh-color step test for, and it also invalidates both included layouts.
    synchronized (this) {
      dirtyFlags = 0x40000L;
    }
    errorView.invalidateAll();
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRefreshing((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeError((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeCount((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeLoadingView((ErrorViewBinding) object, fieldId);
      case 4 :
        return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 5 :
        return onChangeProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 6 :
        return onChangeItems((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 7 :
        return onChangeEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 8 :
        return onChangeErrorView((LoadingViewBinding) object, fieldId);
      case 9 :
        return onChangeRetry((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 10 :
        return onChangeHasMore((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 11 :
        return onChangeSelection((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> Refreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeError(androidx.lifecycle.MutableLiveData<Boolean> ErrorVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeCount(androidx.lifecycle.MutableLiveData<Integer> Count, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeLoadingView(ErrorViewBinding LoadingView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeProgress(androidx.lifecycle.MutableLiveData<Integer> Progress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeItems(androidx.lifecycle.MutableLiveData Items, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeEmpty(androidx.lifecycle.MutableLiveData<Boolean> Empty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeErrorView(LoadingViewBinding ErrorView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeRetry(androidx.lifecycle.MutableLiveData<Boolean> Retry, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeHasMore(androidx.lifecycle.MutableLiveData<Boolean> HasMore, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeSelection(androidx.lifecycle.MutableLiveData Selection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that arrives while views are being
    // written sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    YtbList viewModel = this.viewModel;
    int[] ids = this.ids;
    RecyclerView.LayoutManager layoutManager = this.layoutManager;
    RecyclerView.ItemDecoration adapter = this.adapter;
    RecyclerView.OnScrollListener Pool;
    Boolean errorValue;
    Integer countValue;
    Integer progressValue;
    List selectionValue;
    Boolean hasMoreValue;
    List itemsValue;
    boolean emptyValue;
    boolean refreshingValue;
    boolean loadingValue;

    // 0x57ef7 joins every model and variable bit with 0x40000; of the bits in use, only those of
    // the included layouts (0x8, 0x100) fall outside it, so their changes go straight to the
    // flushes at the end.
    if (((dirtyFlags & 0x57ef7L) != 0)) {
      // The scroll listener is fetched only for a new model or a full invalidation, the same mask
      // that later attaches it.
      Pool = (dirtyFlags & 0x41000L) != 0 && viewModel != null ? viewModel.getScrollListener() : null;
      // Reloading and loaded share one branch because setRefreshState takes both; a null LiveData
      // or a null value unboxes to false.
      if (((dirtyFlags & 0x41011L) != 0)) {
        LiveData Refreshing;
        LiveData Loading;
        if (viewModel != null) {
          Refreshing = viewModel.getReloading();
          Loading = viewModel.getLoaded();
        } else {
          Refreshing = null;
          Loading = null;
        }
        // Re-registering with the current LiveData moves the observer to a new model's instance,
        // or drops it when the model is null.
        updateLiveDataRegistration(0, Refreshing);
        updateLiveDataRegistration(4, Loading);
        Boolean Refreshing1 = Refreshing != null ? (Boolean) Refreshing.getValue() : null;
        Boolean Loading1 = Loading != null ? (Boolean) Loading.getValue() : null;
        refreshingValue = ViewDataBinding.safeUnbox(Refreshing1);
        loadingValue = ViewDataBinding.safeUnbox(Loading1);
      } else {
        refreshingValue = false;
        loadingValue = false;
      }
      if (((dirtyFlags & 0x41002L) != 0)) {
        LiveData ErrorVisible;
        if (viewModel != null) {
          ErrorVisible = viewModel.getError();
        } else {
          ErrorVisible = null;
        }
        updateLiveDataRegistration(1, ErrorVisible);
        if (ErrorVisible != null) {
          errorValue = (Boolean) ErrorVisible.getValue();
        } else {
          errorValue = null;
        }
      } else {
        errorValue = null;
      }
      if (((dirtyFlags & 0x41004L) != 0)) {
        LiveData Count;
        if (viewModel != null) {
          Count = viewModel.getItemCount();
        } else {
          Count = null;
        }
        updateLiveDataRegistration(2, Count);
        if (Count != null) {
          countValue = (Integer) Count.getValue();
        } else {
          countValue = null;
        }
      } else {
        countValue = null;
      }
      if (((dirtyFlags & 0x41020L) != 0)) {
        LiveData Progress;
        if (viewModel != null) {
          Progress = viewModel.getSelectedIndex();
        } else {
          Progress = null;
        }
        updateLiveDataRegistration(5, Progress);
        if (Progress != null) {
          progressValue = (Integer) Progress.getValue();
        } else {
          progressValue = null;
        }
      } else {
        progressValue = null;
      }
      // The list data is re-read when either list LiveData, the model, ids, layout manager or
      // adapter changes, or on full invalidation (0x57840), because bindRecyclerView takes all of
      // them.
      if (((dirtyFlags & 0x57840L) != 0)) {
        LiveData Items;
        LiveData Selection;
        if (viewModel != null) {
          viewModel.getConfig();
          // The list binds the page items first and the appended items second (see bindRecyclerView).
          Items = viewModel.getAppendedItems();
          Selection = viewModel.getItems();
        } else {
          Selection = null;
          Items = null;
        }
        updateLiveDataRegistration(6, Items);
        updateLiveDataRegistration(11, Selection);
        if (Items != null) {
          itemsValue = (List) Items.getValue();
        } else {
          itemsValue = null;
        }
        if (Selection != null) {
          selectionValue = (List) Selection.getValue();
        } else {
          selectionValue = null;
        }
      } else {
        selectionValue = null;
        itemsValue = null;
      }
      // The isVisible value decides which derived bit is added to the local copy: 0x100000 when
      // true, 0x80000 when false. For example, after invalidateAll the flags are 0x40000, so
      // emptyFlags is nonzero, and if isVisible holds false, 0x80000 is added and isRefreshing is
      // read below.
      long emptyFlags = dirtyFlags & 0x41280L;
      if (emptyFlags != 0) {
        LiveData Empty;
        if (viewModel != null) {
          Empty = viewModel.isVisible();
        } else {
          Empty = null;
        }
        updateLiveDataRegistration(7, Empty);
        emptyValue = ViewDataBinding.safeUnbox(Empty != null ? (Boolean) Empty.getValue() : null);
        if (emptyFlags != 0) {
          if (emptyValue) {
            dirtyFlags |= 0x100000L;
          } else {
            dirtyFlags |= 0x80000L;
          }
        }
      } else {
        emptyValue = false;
      }
      // The isLoading value is later passed to errorView.setShowLoading.
      if (((dirtyFlags & 0x41400L) != 0)) {
        LiveData HasMore;
        if (viewModel != null) {
          HasMore = viewModel.isLoading();
        } else {
          HasMore = null;
        }
        updateLiveDataRegistration(10, HasMore);
        if (HasMore != null) {
          hasMoreValue = (Boolean) HasMore.getValue();
        } else {
          hasMoreValue = null;
        }
      } else {
        hasMoreValue = null;
      }
    } else {
      hasMoreValue = null;
      emptyValue = false;
      Pool = null;
      selectionValue = null;
      itemsValue = null;
      errorValue = null;
      countValue = null;
      progressValue = null;
      refreshingValue = false;
      loadingValue = false;
    }

    long itemsFlags = dirtyFlags & 0x57840L;
    boolean hidden;
    // the retry state is only read while the list is not empty
    if (((dirtyFlags & 0x80000L) != 0)) {
      LiveData Retry;
      if (viewModel != null) {
        Retry = viewModel.isRefreshing();
      } else {
        Retry = null;
      }
      updateLiveDataRegistration(9, Retry);
      hidden = ViewDataBinding.safeUnbox(Retry != null ? (Boolean) Retry.getValue() : null);
    } else {
      hidden = false;
    }
    long hiddenFlags = dirtyFlags & 0x41280L;
    // Example: with isVisible true the value becomes true without reading isRefreshing; with
    // isVisible false and isRefreshing true it is true; with both false it is false.
    if (hiddenFlags != 0) {
      if (emptyValue) {
        hidden = true;
      }
    } else {
      // With no relevant bit the value goes unused, since the visibility step below is skipped as
      // well.
      hidden = false;
    }

    if (((dirtyFlags & 0x41020L) != 0)) {
      // layout_error_view has no progress slot; progress stays observed only.
    }
    if (((dirtyFlags & 0x41000L) != 0)) {
      // The retry callback, the scroll listener and the refresh listener are rebound only for a
      // new model or a full invalidation; with a null model the retry click and both helper
      // arguments are null.
      loadingView.setRetryClick(viewModel == null ? null : viewModel::onRetry);
      RecyclerBindings.addScrollListener(recyclerView, Pool);
      RecyclerBindings.setRefreshListener(swipeRefresh, viewModel);
    }
    if (((dirtyFlags & 0x41004L) != 0)) {
      // The item count value is used as a string resource id and resolved through the root view's
      // context; a null value passes null.
      loadingView.setErrorText(countValue == null ? null : getRoot().getContext().getText(countValue));
    }
    if (((dirtyFlags & 0x41002L) != 0)) {
      loadingView.setShowError(errorValue);
    }
    if (((dirtyFlags & 0x41400L) != 0)) {
      errorView.setShowLoading(hasMoreValue);
    }
    // Runs when any input to the list changes, including ids, adapter or layout manager alone, so
    // the RecyclerView is rebound with the latest of all of them.
    if (itemsFlags != 0) {
      RecyclerBindings.bindRecyclerView(recyclerView, selectionValue, itemsValue, false, ids, viewModel, viewModel, null, viewModel, adapter, null, null, layoutManager);
    }
    // The refresh colors depend only on a resource, so they are set only on full invalidation:
    // once after construction, and again only if invalidateAll is called.
    if (((dirtyFlags & 0x40000L) != 0)) {
      SwipeRefreshLayout layout = swipeRefresh;
      RecyclerBindings.setRefreshColors(layout, ViewDataBinding.getColorFromResource(layout, R.color.co));
    }
    if (hiddenFlags != 0) {
      // The value is the list's visibility: shown while the page is visible, else while it refreshes.
      ViewKt.setVisible(swipeRefresh, hidden);
    }
    if (((dirtyFlags & 0x41011L) != 0)) {
      RecyclerBindings.setRefreshState(swipeRefresh, loadingValue, refreshingValue);
    }

    // Both included layouts are flushed on every pass, even when none of this binding's bits were
    // set, so their own pending changes are applied.
    ViewDataBinding.executeBindingsOn(errorView);
    ViewDataBinding.executeBindingsOn(loadingView);
  }
}
