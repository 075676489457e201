/*
 * Binds a YtbList view model to the comments panel. Each LiveData the panel uses is observed in
 * its own numbered slot, and a change there sets one bit in dirtyFlags. Setters, onFieldChange
 * handlers and invalidateAll only set bits and request a rebind. executeBindings later takes and
 * clears the bits under the lock, re-reads only the LiveData whose bits are set, and pushes the
 * values to the list, the refresh layout and the two included layouts. The masks in
 * executeBindings must therefore stay in step with the bit each handler and setter sets.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.list.YtbList;
import free.tube.premium.dzapk.R;
import app.selvotro.RecyclerBindings;
import app.ui3.ViewKt;
import binding.LoadingViewBinding;
import binding.ErrorViewBinding;

import kotlin.Pair;

public class CommentsBindingImpl extends CommentsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    // Eleven view slots. Slot 0 is the root FrameLayout and slots 3 and 4 are the included
    // layouts. Slots 5 to 10 are the views looked up by id below. Slots 1 and 2 hold swipeRefresh
    // and commentsList, which are not in the id table.
    includes = new ViewDataBinding.IncludedLayouts(11);
    // Slot 3 takes layout_loading_view and slot 4 takes layout_error_view. The constructor casts
    // slot 4 to ErrorViewBinding for loadingView and slot 3 to LoadingViewBinding for errorView.
    includes.setIncludes(0, new String[]{"layout_loading_view", "layout_error_view"}, new int[]{3, 4}, new int[]{R.layout.layout_loading_view, R.layout.layout_error_view});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(free.tube.premium.dzapk.R.id.clHeader, 5);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.tvComment, 6);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.tvCount, 7);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.iv_sort, 8);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.ivClose, 9);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.vShadow, 10);
  }

  @NonNull
  public final FrameLayout root;

  /**
   * One bit per input. 0x1 to 0x800 follow observed slots 0 to 11. 0x1000, 0x2000, 0x8000 and
   * 0x20000 come from the viewModel, sortIndexes, adapter and layoutManager setters. 0x40000 is a
   * full invalidation, and 0x80000 and 0x100000 are only added inside executeBindings. Every write
   * is synchronized on this.
   */
  public long dirtyFlags;

  public CommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }

  public CommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 12 observed slots, numbered 0 to 11 as in onFieldChange; each array index matches a slot in
    // the static tables.
    super(bindingComponent, root, 12
        , (ConstraintLayout) bindings[5]
        , (ErrorViewBinding) bindings[4]
        , (ImageView) bindings[9]
        , (ImageView) bindings[8]
        , (LoadingViewBinding) bindings[3]
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (View) bindings[10]
        );
    // invalidateAll at the end of the constructor replaces this value with 0x40000.
    dirtyFlags = -1;
    // Marks this binding as the container of both included bindings, so a rebind they request is
    // routed through this one.
    setContainedBinding(loadingView);
    setContainedBinding(errorView);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    commentsList.setTag(null);
    swipeRefresh.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    errorView.setLifecycleOwner(lifecycleOwner);
    loadingView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (108 == variableId) {
      setViewModel((YtbList) variable);
    }
    else if (54 == variableId) {
      setSortIndexes((int[]) variable);
    }
    else if (40 == variableId) {
      setFragmentPair((Pair<Class<Fragment>, Bundle>) variable);
    }
    else if (51 == variableId) {
      setAdapter((RecyclerView.ItemDecoration) variable);
    }
    else if (39 == variableId) {
      setFragmentManager((FragmentManager) variable);
    }
    else if (55 == variableId) {
      setLayoutManager((RecyclerView.LayoutManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each slot handler marks its bit and returns true only when fieldId is 0, a change of the whole
   * observed object; any other fieldId is ignored and returns false.
   */
  public final boolean onChangeViewModelLoading(ErrorViewBinding ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelError(LoadingViewBinding ViewModelError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelFlag(androidx.lifecycle.MutableLiveData ViewModelFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshotting and clearing under the lock means a change that arrives while views are being
    // set marks bits again and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Variables are copied to locals once, so the whole pass uses one consistent set even if a
    // setter runs meanwhile.
    YtbList viewModel = this.viewModel;
    int[] sortIndexes = this.sortIndexes;
    RecyclerView.ItemDecoration adapter = this.adapter;
    RecyclerView.LayoutManager layoutManager = this.layoutManager;
    RecyclerView.OnScrollListener scrollListener;
    Integer imageRes;
    boolean contentVisible;
    List list;
    List extraList;
    Boolean error;
    Integer textRes;
    Boolean loading;
    boolean refreshEnabled;
    boolean refreshing;
    // 0x6bbfe is every bit except 0x1, 0x400 and the two internal ones. A change from slot 0 or
    // slot 10 alone therefore skips every read below.
    if ((dirtyFlags & 0x6bbfeL) != 0) {
      // The scroll listener is fetched again only on a new view model or a full invalidation
      // (0x41000).
      scrollListener = (dirtyFlags & 0x41000L) != 0 && viewModel != null ? viewModel.getScrollListener() : null;
      if ((dirtyFlags & 0x41002L) != 0) {
        LiveData imageResData = viewModel != null ? viewModel.getSelectedIndex() : null;
        // Re-registering with the current LiveData keeps slot 1 on the view model's instance and
        // drops the old observer when the view model changes; passing null just unregisters the
        // slot.
        updateLiveDataRegistration(1, imageResData);
        imageRes = imageResData != null ? (Integer) imageResData.getValue() : null;
      } else {
        imageRes = null;
      }
      if ((dirtyFlags & 0x4100cL) != 0) {
        LiveData contentVisibleData = viewModel != null ? viewModel.isVisible() : null;
        updateLiveDataRegistration(2, contentVisibleData);
        // safeUnbox turns a missing value into false, so with no view model the content counts as
        // hidden.
        contentVisible = safeUnbox(contentVisibleData != null ? (Boolean) contentVisibleData.getValue() : null);
        // the second visibility flag is only read while the first one is false
        if (contentVisible) {
          dirtyFlags |= 0x100000L;
        } else {
          dirtyFlags |= 0x80000L;
        }
      } else {
        contentVisible = false;
      }
      if ((dirtyFlags & 0x6b210L) != 0) {
        LiveData listData;
        LiveData extraListData;
        if (viewModel != null) {
          listData = viewModel.getItems();
          viewModel.getConfig();
          extraListData = viewModel.getAppendedItems();
        } else {
          listData = null;
          extraListData = null;
        }
        // Items and appended items share one mask, so a change to either list reloads both.
        updateLiveDataRegistration(4, listData);
        updateLiveDataRegistration(9, extraListData);
        list = listData != null ? (List) listData.getValue() : null;
        extraList = extraListData != null ? (List) extraListData.getValue() : null;
      } else {
        list = null;
        extraList = null;
      }
      if ((dirtyFlags & 0x41120L) != 0) {
        LiveData refreshingData;
        LiveData refreshEnabledData;
        if (viewModel != null) {
          refreshingData = viewModel.getReloading();
          refreshEnabledData = viewModel.getLoaded();
        } else {
          refreshingData = null;
          refreshEnabledData = null;
        }
        updateLiveDataRegistration(5, refreshingData);
        updateLiveDataRegistration(8, refreshEnabledData);
        Boolean refreshingValue = refreshingData != null ? (Boolean) refreshingData.getValue() : null;
        Boolean refreshEnabledValue = refreshEnabledData != null ? (Boolean) refreshEnabledData.getValue() : null;
        // Null values become false, so with no view model the layout is neither refreshing nor
        // enabled.
        refreshing = safeUnbox(refreshingValue);
        refreshEnabled = safeUnbox(refreshEnabledValue);
      } else {
        refreshing = false;
        refreshEnabled = false;
      }
      if ((dirtyFlags & 0x41040L) != 0) {
        LiveData errorData = viewModel != null ? viewModel.getError() : null;
        updateLiveDataRegistration(6, errorData);
        error = errorData != null ? (Boolean) errorData.getValue() : null;
      } else {
        error = null;
      }
      if ((dirtyFlags & 0x41080L) != 0) {
        LiveData textResData = viewModel != null ? viewModel.getItemCount() : null;
        updateLiveDataRegistration(7, textResData);
        textRes = textResData != null ? (Integer) textResData.getValue() : null;
      } else {
        textRes = null;
      }
      if ((dirtyFlags & 0x41800L) != 0) {
        LiveData loadingData = viewModel != null ? viewModel.isLoading() : null;
        updateLiveDataRegistration(11, loadingData);
        loading = loadingData != null ? (Boolean) loadingData.getValue() : null;
      } else {
        loading = null;
      }
    } else {
      loading = null;
      textRes = null;
      scrollListener = null;
      imageRes = null;
      list = null;
      extraList = null;
      error = null;
      contentVisible = false;
      refreshing = false;
      refreshEnabled = false;
    }
    // Covers the view model, both list slots, sortIndexes, adapter, layoutManager and full
    // invalidation; any of them rebinds the whole list.
    long listFlags = dirtyFlags & 0x6b210L;
    boolean refreshVisible;
    // Example: isVisible false sets 0x80000 above, so isRefreshing is read here. If it is true,
    // swipeRefreshVisible becomes true. With isVisible true the layout is shown without consulting
    // isRefreshing.
    if ((dirtyFlags & 0x80000L) != 0) {
      LiveData refreshVisibleData = viewModel != null ? viewModel.isRefreshing() : null;
      updateLiveDataRegistration(3, refreshVisibleData);
      refreshVisible = safeUnbox(refreshVisibleData != null ? (Boolean) refreshVisibleData.getValue() : null);
    } else {
      refreshVisible = false;
    }
    long visibleFlags = dirtyFlags & 0x4100cL;
    // Only meaningful when an input of the visibility rule changed; otherwise the setVisible call
    // below is skipped as well.
    boolean swipeRefreshVisible = visibleFlags != 0 ? contentVisible ? true : refreshVisible : false;
    if ((dirtyFlags & 0x41002L) != 0) {
      // The value from getSelectedIndex goes to the included error layout as its image.
      this.loadingView.setErrorImage(imageRes);
    }
    if ((dirtyFlags & 0x41000L) != 0) {
      // A view model change re-wires the retry click, the scroll listener and the refresh
      // listener; with no view model the click becomes null.
      this.loadingView.setRetryClick(viewModel == null ? null : viewModel::onRetry);
      RecyclerBindings.addScrollListener(this.commentsList, scrollListener);
      RecyclerBindings.setRefreshListener(this.swipeRefresh, viewModel);
    }
    if ((dirtyFlags & 0x41080L) != 0) {
      // The item count value is used as a string resource id and resolved through the root view's
      // context, and Context.getText throws if it is not a valid id. Null clears the text.
      this.loadingView.setErrorText(textRes == null ? null : getRoot().getContext().getText(textRes));
    }
    if ((dirtyFlags & 0x41040L) != 0) {
      this.loadingView.setShowError(error);
    }
    if ((dirtyFlags & 0x41800L) != 0) {
      this.errorView.setShowLoading(loading);
    }
    if (listFlags != 0) {
      // Both lists, sortIndexes, adapter and layoutManager go in one call, and the view model is
      // passed in three argument positions.
      RecyclerBindings.bindRecyclerView(this.commentsList, list, extraList, false, sortIndexes, viewModel, viewModel, null, viewModel, adapter, null, null, layoutManager);
    }
    if ((dirtyFlags & 0x40000L) != 0) {
      SwipeRefreshLayout layout = this.swipeRefresh;
      // Only a full invalidation sets 0x40000, so the refresh colours are applied once per
      // invalidateAll.
      RecyclerBindings.setRefreshColors(layout, ViewDataBinding.getColorFromResource(layout, free.tube.premium.dzapk.R.color.co));
    }
    if (visibleFlags != 0) {
      ViewKt.setVisible(this.swipeRefresh, swipeRefreshVisible);
    }
    if ((dirtyFlags & 0x41120L) != 0) {
      // refreshEnabled comes from getLoaded and refreshing from getReloading.
      RecyclerBindings.setRefreshState(this.swipeRefresh, refreshEnabled, refreshing);
    }
    // The included layouts bind in the same pass, after this layout has pushed its values into
    // them.
    ViewDataBinding.executeBindingsOn(this.errorView);
    ViewDataBinding.executeBindingsOn(this.loadingView);
  }
  public final boolean onChangeViewModelBoolean(androidx.lifecycle.MutableLiveData<Boolean> ViewModelBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelSwitch(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSwitch, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelList(androidx.lifecycle.MutableLiveData ViewModelList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelSort(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSort, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLoadingFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoadingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<Integer> ViewModelTotal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * These two setters only store the value: they set no dirty bit, send no notification and
   * request no rebind.
   */
  public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
    this.fragmentManager = FragmentManager;
  }
  public void setFragmentPair(@Nullable Pair<Class<Fragment>, Bundle> FragmentPair) {
    this.fragmentPair = FragmentPair;
  }
  /**
   * Each of these setters sets its bit, notifies property observers with its variable id and asks
   * for a rebind, which runs executeBindings later rather than now.
   */
  public void setAdapter(@Nullable RecyclerView.ItemDecoration Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      dirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  public void setSortIndexes(@Nullable int[] SortIndexes) {
    this.sortIndexes = SortIndexes;
    synchronized(this) {
      dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
    this.layoutManager = LayoutManager;
    synchronized(this) {
      dirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  public void setViewModel(@Nullable YtbList ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    synchronized(this) {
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
            return onChangeViewModelLoading((ErrorViewBinding) object, fieldId);
        case 1 :
            return onChangeViewModelCount((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelBoolean((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewModelFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelSort((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 6 :
            return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 7 :
            return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 8 :
            return onChangeViewModelLoadingFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 9 :
            return onChangeViewModelList((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 10 :
            return onChangeViewModelError((LoadingViewBinding) object, fieldId);
        case 11 :
            return onChangeViewModelSwitch((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

}
