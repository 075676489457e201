/*
 * Binds a header screen whose list comes from a YtbList view model: a FrameLayout root holding a
 * RecyclerView, a loading include, an error include and header views. Setters store a variable and
 * OR its bit into dirtyFlags, and LiveData changes arrive through onFieldChange and OR their
 * slot's bit. requestRebind then leads to executeBindings, which takes and clears the flags and
 * reads only the LiveData whose bits are set. It re-registers each LiveData under its slot index
 * and pushes the results into the includes and the RecyclerView. The included bindings are
 * invalidated, checked and executed together with this one, and they share its lifecycle owner.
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

import java.util.List;

import kotlin.Pair;

import app.list.YtbList;
import app.selvotro.RecyclerBindings;
import app.ui3.ViewKt;
import free.tube.premium.dzapk.R;
import binding.LoadingViewBinding;
import binding.ErrorViewBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.DataBindingComponent;

public class HeaderFragmentBinding extends BaseHeaderBinding {
  /**
   * Included layouts
   */
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;
  static {
    // There are nine slots, matching the count given to mapBindings: 0 is the frame root, 1 the
    // RecyclerView, 2 and 3 the includes, and 4 to 8 the ids mapped below.
    includes = new ViewDataBinding.IncludedLayouts(9);
    // The frame root includes two layouts filling slots 2 and 3. The constructor casts slot 2 to
    // LoadingViewBinding and slot 3 to ErrorViewBinding, so both orders must stay in step.
    includes
        .setIncludes(
            0,
            new String[]{"layout_loading_view", "layout_error_view"},
            new int[]{2, 3},
            new int[]{R.layout.layout_loading_view, R.layout.layout_error_view});

    // Each slot number here must match the cast in the three-argument constructor; for example,
    // R.id.ivClose goes to slot 7 and is passed on as closeButton.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.clHeader, 4);
    viewsWithIds.put(R.id.v_back, 5);
    viewsWithIds.put(R.id.tv_title, 6);
    viewsWithIds.put(R.id.ivClose, 7);
    viewsWithIds.put(R.id.vShadow, 8);
  }

  @NonNull
  public final FrameLayout frameRoot;

  // ------------------------------------------------------------------
  // Dirty Flag
  // ------------------------------------------------------------------
  public long dirtyFlags = -1L;

  public HeaderFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  public HeaderFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Ten local fields cover slots 0 to 9 in onFieldChange. headerInclude receives the
    // ErrorViewBinding from slot 3, and errorInclude receives the LoadingViewBinding from slot 2.
    super(bindingComponent, root, 10
      , (ConstraintLayout) bindings[4]
      , (ErrorViewBinding) bindings[3]
      , (ImageView) bindings[7]
      , (LoadingViewBinding) bindings[2]
      , (RecyclerView) bindings[1]
      , (TextView) bindings[6]
      , (ImageView) bindings[5]
      , (View) bindings[8]
    );
    // Registering the includes as contained bindings routes a rebind that either of them requests
    // through this binding.
    setContainedBinding(this.headerInclude);
    setContainedBinding(this.errorInclude);
    this.frameRoot = (FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    this.recyclerView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

    /* (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#I0
     */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The includes get the same owner, so their LiveData-backed values follow the same lifecycle
    // as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.errorInclude.setLifecycleOwner(lifecycleOwner);
    this.headerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Maps each variable id to its setter, and an unlisted id returns false so the caller knows
    // the variable does not belong here; for example, id 108 with a YtbList calls setViewModel,
    // which marks 0x400. A value of the wrong type fails its cast.
    boolean variableSet = true;
      if (108 == variableId) {
          setViewModel((YtbList) value);
      } else if (54 == variableId) {
          setIds((int[]) value);
      } else if (55 == variableId) {
          setItemTouchListener((RecyclerView.LayoutManager) value);
      } else if (40 == variableId) {
          setFragmentPair((Pair<Class<Fragment>, Bundle>) value);
      } else if (51 == variableId) {
          setItemDecoration((RecyclerView.ItemDecoration) value);
      } else if (39 == variableId) {
          setFragmentManager((FragmentManager) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  // Variable Setters
  public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
    // This setter and setFragmentPair below only store the value: they set no dirty bit and
    // request no rebind, so changing either one alone refreshes no view.
    this.mFragmentManager = FragmentManager;
  }

  public void setFragmentPair(@Nullable Pair<Class<Fragment>, Bundle> FragmentPair) {
    this.mPairArgs = FragmentPair;
  }

  public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
    // 0x4000 is in the items mask 0x15e10, so a new decoration re-runs bindRecyclerView on the
    // next pass; ids (0x800) and itemTouchListener (0x1000) below behave the same way.
    this.mItemDecoration = ItemDecoration;
    synchronized(this) {
      dirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  public void setIds(@Nullable int[] Ids) {
    this.mIds = Ids;
    synchronized(this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  public void setItemTouchListener(@Nullable RecyclerView.LayoutManager ItemTouchListener) {
    // The value is a RecyclerView.LayoutManager and becomes the last argument of bindRecyclerView.
    this.mItemTouchListener = ItemTouchListener;
    synchronized(this) {
      dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  public void setViewModel(@Nullable YtbList ViewModel) {
    // 0x400 is in every mask that reads view model data. A new view model therefore re-reads and
    // re-registers all its LiveData and re-binds the retry click, scroll listener and list.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in either include also counts, because executeBindings runs both includes
    // within this binding's pass.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (errorInclude.hasPendingBindings()) {
        return true;
    }
    if (headerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10000 appears in every mask that executeBindings tests, so this forces a full pass.
      // Assigning instead of OR-ing loses nothing, because that pass recomputes every value.
      this.dirtyFlags = 0x10000L;
    }
    this.errorInclude.invalidateAll();
    this.headerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Each case is a slot index given to updateLiveDataRegistration. For example, isLoading is
    // registered at slot 8, INDEX_REFRESHING, whose handler sets 0x100, and 0x100 re-runs the
    // setShowLoading step.
    switch (localFieldId) {
      case INDEX_FIRST:
        return onFirstChanged((MutableLiveData<Boolean>) variable, fieldId);
      case INDEX_POSITION:
        return onPositionChanged((MutableLiveData<Integer>) variable, fieldId);
      case INDEX_HEADER:
        return onHeaderChanged((ErrorViewBinding) variable, fieldId);
      case INDEX_COUNT:
        return onCountChanged((MutableLiveData<Integer>) variable, fieldId);
      case INDEX_SELECTION:
        return onSelectionChanged((MutableLiveData) variable, fieldId);
      case INDEX_LOADING:
        return onLoadingChanged((MutableLiveData<Boolean>) variable, fieldId);
      case INDEX_ERRORVIEW:
        return onErrorViewChanged((LoadingViewBinding) variable, fieldId);
      case INDEX_EMPTY:
        return onEmptyChanged((MutableLiveData<Boolean>) variable, fieldId);
      case INDEX_REFRESHING:
        return onRefreshingChanged((MutableLiveData<Boolean>) variable, fieldId);
      case INDEX_PLAYLIST:
        return onPlaylistChanged((MutableLiveData) variable, fieldId);
      default:
        return false;
    }
  }
  /**
   * LiveData changes arrive with fieldId 0. Any other id is ignored, and returning false requests
   * no rebind. The handlers below follow the same pattern, each setting bit 1 shifted left by its
   * slot index.
   */
  public final boolean onFirstChanged(MutableLiveData<Boolean> OnFirstObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    return true;
  }
  public final boolean onPositionChanged(MutableLiveData<Integer> OnPositionObservableField,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    return true;
  }
  public final boolean onHeaderChanged(ErrorViewBinding headerBinding, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    return true;
  }
  public final boolean onCountChanged(MutableLiveData<Integer> OnCountObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    return true;
  }
  public final boolean onSelectionChanged(MutableLiveData OnSelectionObservableField,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    return true;
  }
  public final boolean onLoadingChanged(MutableLiveData<Boolean> OnLoadingObservableField,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    return true;
  }
  public final boolean onErrorViewChanged(LoadingViewBinding errorViewBinding, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    return true;
  }
  public final boolean onEmptyChanged(MutableLiveData<Boolean> OnEmptyObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    return true;
  }
  public final boolean onRefreshingChanged(MutableLiveData<Boolean> OnRefreshingObservableField,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    return true;
  }
  public final boolean onPlaylistChanged(MutableLiveData OnPlaylistObservableField,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means a change that arrives mid-pass sets a fresh bit
    // and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    YtbList viewModel = mViewModel;
    int[] ids = mIds;
    RecyclerView.LayoutManager itemTouchListener = mItemTouchListener;
    RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
    RecyclerView.OnScrollListener viewModelScrollListener;
    Boolean viewModelErrorGet;
    Integer viewModelErrorMessageGet;
    Integer viewModelErrorImageGet;
    List viewModelExtraItemsGet;
    List viewModelItemsGet;
    boolean viewModelListVisibleGet;
    Boolean viewModelLoadingGet;

      // 0x15fbb covers every bit this class sets except the include slots 0x4 and 0x40. When only
      // those two are dirty, every derived value falls to the defaults below and only the includes
      // are executed.
      if ((dirtyFlags & 0x15fbbL) != 0) {
              // The scroll listener is read only when the view model changes or on a full
              // invalidate (0x10400), and it is null when there is no view model.
              viewModelScrollListener = (dirtyFlags & 0x10400L) != 0 && viewModel != null
                      ? viewModel.getScrollListener() : null;
              if ((dirtyFlags & 0x10401L) != 0) {
                  LiveData viewModelError = null;
                  if (viewModel != null) {
                      viewModelError = viewModel.getError();
                  }
                  // Registering a different LiveData under the same slot replaces the one observed
                  // there, so the old view model's LiveData stops marking slot 0 dirty.
                  updateLiveDataRegistration(0, viewModelError);
                  viewModelErrorGet = viewModelError != null ? (Boolean) viewModelError.getValue() : null;
              } else {
                  viewModelErrorGet = null;
              }
              if ((dirtyFlags & 0x10402L) != 0) {
                  LiveData viewModelErrorMessage = null;
                  if (viewModel != null) {
                      viewModelErrorMessage = viewModel.getItemCount();
                  }
                  updateLiveDataRegistration(1, viewModelErrorMessage);
                  viewModelErrorMessageGet = viewModelErrorMessage != null
                          ? (Integer) viewModelErrorMessage.getValue() : null;
              } else {
                  viewModelErrorMessageGet = null;
              }
              if ((dirtyFlags & 0x10408L) != 0) {
                  LiveData viewModelErrorImage = null;
                  if (viewModel != null) {
                      viewModelErrorImage = viewModel.getSelectedIndex();
                  }
                  updateLiveDataRegistration(3, viewModelErrorImage);
                  viewModelErrorImageGet = viewModelErrorImage != null
                          ? (Integer) viewModelErrorImage.getValue() : null;
              } else {
                  viewModelErrorImageGet = null;
              }
              // 0x15e10 is a full invalidate, itemDecoration, itemTouchListener, ids, viewModel,
              // getItems (0x200) or getAppendedItems (0x10). Any of these reloads both lists,
              // because bindRecyclerView takes them together.
              if ((dirtyFlags & 0x15e10L) != 0) {
                  LiveData viewModelExtraItems = null;
                  LiveData viewModelItems = null;
                  if (viewModel != null) {
                      viewModel.getConfig();
                      viewModelExtraItems = viewModel.getAppendedItems();
                      viewModelItems = viewModel.getItems();
                  }
                  updateLiveDataRegistration(4, viewModelExtraItems);
                  updateLiveDataRegistration(9, viewModelItems);
                  viewModelExtraItemsGet = viewModelExtraItems != null ? (List) viewModelExtraItems.getValue() : null;
                  viewModelItemsGet = viewModelItems != null ? (List) viewModelItems.getValue() : null;
              } else {
                  viewModelExtraItemsGet = null;
                  viewModelItemsGet = null;
              }
              if ((dirtyFlags & 0x104a0L) != 0) {
                  LiveData viewModelListVisible = null;
                  if (viewModel != null) {
                      viewModelListVisible = viewModel.isVisible();
                  }
                  updateLiveDataRegistration(5, viewModelListVisible);
                  // safeUnbox turns a null Boolean into false, so a missing view model or unset
                  // value counts as not visible.
                  viewModelListVisibleGet = ViewDataBinding.safeUnbox(viewModelListVisible != null
                          ? (Boolean) viewModelListVisible.getValue() : null);
                  // Records the outcome in the local flags: 0x40000 when isVisible is true,
                  // 0x20000 when it is false. Only 0x20000 leads to reading isRefreshing below.
                  if((dirtyFlags & 0x104a0L) != 0) {
                      if(viewModelListVisibleGet) {
                              dirtyFlags |= 0x40000L;
                      } else {
                              dirtyFlags |= 0x20000L;
                      }
                  }
              } else {
                  viewModelListVisibleGet = false;
              }
              if ((dirtyFlags & 0x10500L) != 0) {
                  LiveData viewModelLoading = null;
                  if (viewModel != null) {
                      viewModelLoading = viewModel.isLoading();
                  }
                  updateLiveDataRegistration(8, viewModelLoading);
                  viewModelLoadingGet = viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null;
              } else {
                  viewModelLoadingGet = null;
              }
      } else {
          viewModelListVisibleGet = false;
          viewModelLoadingGet = null;
          viewModelScrollListener = null;
          viewModelErrorGet = null;
          viewModelErrorMessageGet = null;
          viewModelErrorImageGet = null;
          viewModelExtraItemsGet = null;
          viewModelItemsGet = null;
      }

    long itemsFlags = dirtyFlags & 0x15e10L;
    // the second flag is only read when the first one is false
    boolean recyclerVisible;
    // Example: isVisible false and isRefreshing true sets 0x20000, so recyclerVisible becomes
    // true. With isVisible true this read is skipped, and the next block sets recyclerVisible to
    // true directly.
    if ((dirtyFlags & 0x20000L) != 0) {
      LiveData viewModelListAlwaysVisible = null;
      if (viewModel != null) {
          viewModelListAlwaysVisible = viewModel.isRefreshing();
      }
      updateLiveDataRegistration(7, viewModelListAlwaysVisible);
      recyclerVisible = ViewDataBinding.safeUnbox(viewModelListAlwaysVisible != null
              ? (Boolean) viewModelListAlwaysVisible.getValue() : null);
    } else {
      recyclerVisible = false;
    }
    // The result is isVisible or isRefreshing, applied only when a bit in 0x104a0 is dirty.
    // Otherwise setVisible below is skipped as well.
    long visibilityFlags = dirtyFlags & 0x104a0L;
    if (visibilityFlags != 0) {
      if (viewModelListVisibleGet) {
          recyclerVisible = true;
      }
    } else {
      recyclerVisible = false;
    }

    if ((dirtyFlags & 0x10408L) != 0) {
              this.headerInclude.setErrorImage(viewModelErrorImageGet);
    }
    if ((dirtyFlags & 0x10400L) != 0) {
              // With no view model, the retry click is set to null.
              this.headerInclude.setRetryClick(viewModel == null ? null : viewModel::onRetry);
        RecyclerBindings.addScrollListener(this.recyclerView, viewModelScrollListener);
    }
    if ((dirtyFlags & 0x10402L) != 0) {
              // The Integer is used as a string resource id and resolved with the root's context,
              // while null sets null. getText throws Resources.NotFoundException for an id with no
              // resource.
              this.headerInclude.setErrorText(viewModelErrorMessageGet == null ? null : getRoot().getContext().getText(viewModelErrorMessageGet));
    }
    if ((dirtyFlags & 0x10401L) != 0) {
              this.headerInclude.setShowError(viewModelErrorGet);
    }
    if ((dirtyFlags & 0x10500L) != 0) {
              this.errorInclude.setShowLoading(viewModelLoadingGet);
    }
    if (visibilityFlags != 0) {
              ViewKt.setVisible(this.recyclerView, recyclerVisible);
    }
    if (itemsFlags != 0) {
              // Both lists may be null when there is no view model or the LiveData holds no value.
              RecyclerBindings.bindRecyclerView(this.recyclerView, viewModelItemsGet, viewModelExtraItemsGet, false, ids,
                      viewModel, viewModel, null, viewModel, itemDecoration, null, null, itemTouchListener);
    }
      // The includes run after the setters above, so they apply the values just pushed into them
      // in this same pass.
      executeBindingsOn(this.errorInclude);
      executeBindingsOn(this.headerInclude);

  }

  /**
   * The slot indexes run 0 to 9, with bit 1 shifted left by the index. The LiveData in each slot
   * is: 0 getError, 1 getItemCount, 3 getSelectedIndex, 4 getAppendedItems, 5 isVisible, 7
   * isRefreshing, 8 isLoading, 9 getItems.
   */
  private static final int INDEX_FIRST = 0;
  private static final int INDEX_POSITION = INDEX_FIRST + 1;
  private static final int INDEX_HEADER = INDEX_POSITION + 1;
  private static final int INDEX_COUNT = INDEX_HEADER + 1;
  private static final int INDEX_SELECTION = INDEX_COUNT + 1;
  private static final int INDEX_LOADING = INDEX_SELECTION + 1;
  private static final int INDEX_ERRORVIEW = INDEX_LOADING + 1;
  private static final int INDEX_EMPTY = INDEX_ERRORVIEW + 1;
  private static final int INDEX_REFRESHING = INDEX_EMPTY + 1;
  private static final int INDEX_PLAYLIST = INDEX_REFRESHING + 1;

}
