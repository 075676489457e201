/*
 * Binds a list screen made of a swipe-refresh layout around a RecyclerView and three included
 * empty, loading and error views, driving them from LiveData exposed by a YtbList view model.
 * Setters and LiveData change handlers each OR one bit into mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the LiveData whose masks match,
 * re-registers each under its slot number, and pushes the values into the views and the included
 * bindings. The slot numbers given to updateLiveDataRegistration must match the cases in
 * onFieldChange, and each slot's bit must lie in the mask that re-reads it.
 */
package gr;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ad.scene.LayoutIds;

import resources2.BR;
import resources2.RefreshResIds;
import resources2.ViewIds;

import binding.EmptyViewBinding;
import binding.LoadingViewBinding;
import binding.ErrorViewBinding;

import app.ui3.ViewKt;

import androidx.lifecycle.MutableLiveData;

import app.list.YtbList;

import app.selvotro.RecyclerBindings;

import java.util.List;

import kotlin.Pair;

public class ListScreenBinding extends ListScreenBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the seven bound views, so each include can be placed at its index in the
        // mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three arrays run in parallel: tag names, indices in the mapped array, and layout
        // ids. So the empty view lands in data[3], loading in data[4] and error in data[5], and
        // setIncludes(0, ...) places them inside the view at index 0.
        String[] ids = {"layout_empty_view", "layout_loading_view", "layout_error_view"};
        int[] reses = {3, 4, 5};
        final int[] layouts = {
                LayoutIds.layoutEmptyView,
                        LayoutIds.layoutLoadingView,
                LayoutIds.layoutErrorView};
        sIncludes.setIncludes(0, ids, reses, layouts);
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression are collected here; the extra view is
        // stored at index 6 of the mapped array.
        sViewsWithIds.put(ViewIds.extraView, 6);
    }

    /**
     * The root FrameLayout taken from data[0]; the other views are held in the base class fields.
     */
    public final FrameLayout mEmptyContainer;
    /**
     * One bit per setter, per observed LiveData slot and per included binding, plus 0x400000 for a
     * full rebind. The -1 start value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ListScreenBinding(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings walks the layout and returns an array of seven views and included bindings,
        // indexed the way the other constructor expects.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    public ListScreenBinding(androidx.databinding.DataBindingComponent component, View root, Object[] data) {
        // 16 is the number of local observable slots, matching cases 0 to 15 in onFieldChange. The
        // casts depend on the index layout fixed by sIncludes and sViewsWithIds.
        super(component, root, 16, (EmptyViewBinding) data[3]
                ,(ErrorViewBinding) data[5]
                ,(LoadingViewBinding) data[4]
                ,(RecyclerView) data[2]
                ,(SwipeRefreshLayout) data[1]
                ,(View) data[6]);
        // Marks the included bindings as children of this one, so a rebind they request is
        // forwarded to this binding.
        setContainedBinding(this.mEmptyView);
        setContainedBinding(this.mErrorView);
        setContainedBinding(this.mLoadingView);

        mEmptyContainer = (FrameLayout) data[0];
        // Clearing the tags removes the binding markers the inflated layout carried; mapBindings
        // has already used them.
        mEmptyContainer.setTag(null);
        mRecyclerView.setTag(null);
        mRefreshLayout.setTag(null);

        setRootTag(root);
        // Runs last, after every view field is assigned, because it schedules the first full
        // executeBindings pass.
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Forwarding the owner makes the included bindings observe their LiveData on the same
        // lifecycle as this binding.
        super.setLifecycleOwner(owner);
        mEmptyView.setLifecycleOwner(owner);
        mLoadingView.setLifecycleOwner(owner);
        mErrorView.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int id, Object value) {
        // The first pass only decides whether the id belongs to this layout. Any other id returns
        // false so the caller can tell the variable was not taken.
        boolean variableSet = id == BR.viewModel;
        if (!variableSet) {
            variableSet = BR.indices == id;
            if (!variableSet) {
                variableSet = BR.fragmentPair == id;
                if (!variableSet) {
                    variableSet = BR.layoutManager == id;
                    if (!variableSet) {
                        variableSet = BR.fragmentManager == id;
                        if (!variableSet) {
                            variableSet = BR.itemAnimator == id;
                            if (!variableSet) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // The second pass stores the value through its typed setter; a value of the wrong type
        // fails the cast with a ClassCastException.
        if (BR.viewModel==id) {
            this.setViewModel((YtbList) value);
        }
        else if (BR.indices == id) {
            this.setIndices((int[]) value);
        }
        else if (BR.fragmentPair == id) {
            this.setFragmentPair((Pair<Class<Fragment>,Bundle>) value);
        }
        else if (BR.layoutManager == id) {
            this.setLayoutManager((RecyclerView.ItemDecoration) value);
        }
        else if (BR.fragmentManager == id) {
            this.setFragmentManager((FragmentManager) value);
        }
        else if (BR.itemAnimator == id) {
            this.setItemAnimator((RecyclerView.LayoutManager) value);
        }
        return true;
    }



    /**
     * Slots 1, 2 and 14 set bits 2, 4 and 16384, which lie outside the 0x6bbff9 mask in
     * executeBindings. Their only effect is a pass that ends in executeBindingsOn for the included
     * views. Any field id other than BR._all returns false.
     */
    public final boolean onChangeEmptyViewModel(EmptyViewBinding emptyViewModel, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            // The flags are read and cleared under this same lock in executeBindings.
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            rebound = true;
        }
        return rebound;
    }

    public final boolean onChangeLoadingViewModel(ErrorViewBinding value, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            rebound = true;
        }
        return rebound;
    }

    public final boolean onChangeErrorViewModel(LoadingViewBinding value, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            rebound = true;
        }
        return rebound;
    }

    // Rebinds only the parts whose dirty bits are set.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them in one locked step means a change that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are copied once, so the whole pass works from one set of inputs.
        YtbList viewModel = this.mViewModel;
        int[] indices = this.mIndices;
        RecyclerView.ItemDecoration layoutManager = this.mLayoutManager;
        RecyclerView.LayoutManager itemAnimator = this.mItemAnimator;
        // Each value starts as null or false. A default never reaches a view unread, because each
        // view update below is guarded by the same mask as the read that feeds it.
        RecyclerView.OnScrollListener trigger = null;
        Integer retry = null;
        Integer page = null;
        List items = null;
        List extraItems = null;
        boolean hidding = false;
        boolean isFirstPage = false;
        Boolean loading = null;
        boolean isSwipe = false;
        boolean isEmpty = false;
        Boolean isError = null;
        Integer itemCount = null;
        Integer pageNumber = null;
        Boolean loadingVisible = null;
        // 0x6bbff9 is the union of every read mask below and includes 0x400000. Example: a
        // setViewModel call alone sets 0x10000, and since every read mask contains 0x10000, every
        // LiveData is re-read from the new model.
        if ((dirtyFlags & 0x6bbff9L) != 0L) {
            // Matches only a new view model (0x10000) or a full rebind (0x400000); the scroll
            // listener is not fetched again on LiveData changes.
            if ((dirtyFlags & 0x410000L) != 0L && viewModel != null) {
                trigger = viewModel.getScrollListener();
            }

            // Each group follows one pattern: fetch the LiveData, re-register it under its slot,
            // then read its current value. With a null view model the registration gets null,
            // which drops the observer an earlier model left on that slot. Example: a slot 0
            // change sets bit 1, which matches 0x410001.
            if ((dirtyFlags & 0x410001L) != 0L) {
                LiveData retryData = null;
                if (viewModel != null) {
                    retryData = viewModel.getRetryCount();
                }
                updateLiveDataRegistration(0, retryData);
                if (retryData != null) {
                    retry = (Integer) retryData.getValue();
                }
            }
            if ((dirtyFlags & 0x410008L) != 0L) {
                LiveData pageData = null;
                if (viewModel != null) {
                    pageData = viewModel.getSelectedIndex();
                }
                updateLiveDataRegistration(3, pageData);

                if (pageData != null) {
                    page = (Integer) pageData.getValue();
                }
            }
            // Bit 0x10 (slot 4), 0x80 (slot 7) or 0x2000 (slot 13), or a change to indices,
            // layoutManager or itemAnimator, re-reads all three LiveData, because the list binding
            // needs them together.
            if ((dirtyFlags & 0x6b2090L) != 0L) {
                LiveData hiddenData = null;
                LiveData itemsData = null;
                LiveData extraItemsData = null;
                if (viewModel != null) {
                    hiddenData = viewModel.getLoadingMore();
                    itemsData = viewModel.getItems();
                    viewModel.getConfig();
                    extraItemsData = viewModel.getAppendedItems();
                }
                updateLiveDataRegistration(4, hiddenData);
                updateLiveDataRegistration(7, itemsData);
                updateLiveDataRegistration(13, extraItemsData);

                Boolean hidden = hiddenData != null ? (Boolean) hiddenData.getValue() : null;
                if (itemsData != null) {
                    items = (List) itemsData.getValue();
                }
                if (extraItemsData != null) {
                    extraItems = (List) extraItemsData.getValue();
                }
                // A null loading-more value unboxes to false.
                hidding = ViewDataBinding.safeUnbox(hidden);
            }
            if ((dirtyFlags & 0x410020L) != 0L) {
                LiveData visibleData = null;
                if (viewModel != null) {
                    visibleData = viewModel.isVisible();
                }
                updateLiveDataRegistration(5, visibleData);

                // safeUnbox turns a missing or null value into false, so isFirstPage stays false
                // until isVisible holds true.
                isFirstPage = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x410040L) != 0L) {
                LiveData loadingData = null;
                if (viewModel != null) {
                    loadingData = viewModel.isRefreshing();
                }
                updateLiveDataRegistration(6, loadingData);

                if (loadingData != null) {
                    loading = (Boolean) loadingData.getValue();
                }
            }
            // Two slots share this group, bit 0x100 for slot 8 and 0x800 for slot 11; a change in
            // either re-reads both.
            if ((dirtyFlags & 0x410900L) != 0L) {
                LiveData swipeData = null;
                LiveData emptyData = null;
                if (viewModel != null) {
                    swipeData = viewModel.getLoaded();
                    emptyData = viewModel.getReloading();
                }
                updateLiveDataRegistration(8, swipeData);
                updateLiveDataRegistration(11, emptyData);

                // isSwipe ends up holding the getLoaded value and isEmpty the getReloading value,
                // each null counted as false.
                Boolean isRefreshing = swipeData != null ? (Boolean) swipeData.getValue() : null;
                Boolean header = emptyData != null ? (Boolean) emptyData.getValue() : null;
                isSwipe = ViewDataBinding.safeUnbox(isRefreshing);
                isEmpty = ViewDataBinding.safeUnbox(header);
            }
            if ((dirtyFlags & 0x410200L) != 0L) {
                LiveData errorData = null;
                if (viewModel != null) {
                    errorData = viewModel.getError();
                }
                updateLiveDataRegistration(9, errorData);
                if (errorData != null) {
                    isError = (Boolean) errorData.getValue();
                }
            }
            if ((dirtyFlags & 0x410400L) != 0L) {
                LiveData countData = null;
                if (viewModel != null) {
                    countData = viewModel.getItemCount();
                }
                updateLiveDataRegistration(10, countData);
                if (countData != null) {
                    itemCount = (Integer) countData.getValue();
                }
            }
            if ((dirtyFlags & 0x411000L) != 0L) {
                LiveData pageNumberData = null;
                if (viewModel != null) {
                    pageNumberData = viewModel.getPageNumber();
                }
                updateLiveDataRegistration(12, pageNumberData);

                if (pageNumberData != null) {
                    pageNumber = (Integer) pageNumberData.getValue();
                }
            }
            if ((dirtyFlags & 0x418000L) != 0L) {
                LiveData loadingVisibleData = null;
                if (viewModel != null) {
                    loadingVisibleData = viewModel.isLoading();
                }
                updateLiveDataRegistration(15, loadingVisibleData);
                if (loadingVisibleData != null) {
                    loadingVisible = (Boolean) loadingVisibleData.getValue();
                }
            }
        }
        // Kept so the list binding below uses the same test as the read that filled items,
        // extraItems and hidding.
        long itemAnimator1 = dirtyFlags & 0x6b2090L;
        if ((dirtyFlags & 0x410001L) != 0L) {
            // A non-zero retry value is used as a drawable resource id; null or 0 passes null.
            // Example: retry 0 gives setEmptyIconDrawable(null).
            this.mEmptyView.setEmptyIconDrawable(retry == null || retry == 0 ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), retry));
        }
        if ((dirtyFlags & 0x411000L) != 0L) {
            // pageNumber is used as a string resource id and looked up through getText; null or 0
            // gives null text.
            this.mEmptyView.setEmptyText(pageNumber == null || pageNumber == 0 ? null : getRoot().getContext().getText(pageNumber));
        }
        // These wirings depend only on the view model, so they run again only when it is replaced
        // or on a full rebind; a null model passes null listeners.
        if ((dirtyFlags & 0x410000L) != 0L) {
            // layout_empty_view has no view-model slot; the error view's retry reloads the list.
            this.mErrorView.setRetryClick(viewModel == null ? null : viewModel::onRetry);
            RecyclerBindings.addScrollListener(this.mRecyclerView, trigger);
            RecyclerBindings.setRefreshListener(this.mRefreshLayout, viewModel);

        }
        if ((dirtyFlags & 0x410400L) != 0L) {
            // layout_empty_view has no slot for the error text.
            this.mErrorView.setErrorText(itemCount == null || itemCount == 0 ? null : getRoot().getContext().getText(itemCount));
        }
        if ((dirtyFlags & 0x410040L) != 0L) {
            // loading is null when the model or its value is missing, and it is passed on without
            // unboxing.
            this.mEmptyView.setShowEmpty(loading);

        }
        if ((dirtyFlags & 0x410008L) != 0L) {
            // page supplies the retry text as a string resource id, with the same rule that 0
            // gives null.
            this.mErrorView.setRetryText(page == null || page == 0 ? null : getRoot().getContext().getText(page));
        }
        if ((dirtyFlags & 0x410200L) != 0L) {
            this.mErrorView.setShowError(isError);

        }
        if ((dirtyFlags & 0x418000L) != 0L) {
            this.mLoadingView.setShowLoading(loadingVisible);

        }
        if (itemAnimator1 != 0L) {
            // viewModel fills three of the parameters; items and extraItems are null when there is
            // no view model.
            RecyclerBindings.bindRecyclerView(this.mRecyclerView, items, extraItems, hidding,
                    indices, viewModel, viewModel, null, viewModel, layoutManager,
                    null, null, itemAnimator);
        }
        // Only the full-rebind bit matches, so refresh colors are set on the first pass and after
        // each invalidateAll, never on data changes.
        if ((dirtyFlags & 0x400000L) != 0L) {
            RecyclerBindings.setRefreshColors(this.mRefreshLayout,
                    ViewDataBinding.getColorFromResource(this.mRefreshLayout, RefreshResIds.indicator));
        }
        if ((dirtyFlags & 0x410020L) != 0L) {
            ViewKt.setVisible(this.mRefreshLayout, isFirstPage);

        }
        if ((dirtyFlags & 0x410900L) != 0L) {
            // The getReloading value is passed before the getLoaded value.
            RecyclerBindings.setRefreshState(this.mRefreshLayout, isEmpty, isSwipe);
        }

        // The included bindings run last and in this same pass, so their pending changes,
        // including those from bits 2, 4 and 16384, are applied now.
        ViewDataBinding.executeBindingsOn(this.mEmptyView);
        ViewDataBinding.executeBindingsOn(this.mLoadingView);
        ViewDataBinding.executeBindingsOn(this.mErrorView);
    }


    /**
     * The handlers below share one pattern. For BR._all they OR their slot's bit into the flags
     * and return true, which makes the framework request a rebind; any other field id returns
     * false. Here slot 7 sets bit 128.
     */
    public final boolean onChangeViewModelPage(MutableLiveData observableField, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            rebound = true;
        }
        return rebound;
    }

    /**
     * Slot 5 sets bit 32, which re-reads isVisible through mask 0x410020.
     */
    public final boolean onChangePageCount(MutableLiveData<Boolean> isEmpty, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            rebound = true;
        }
        return rebound;
    }

    public final boolean onChangeIsLoading(MutableLiveData<Boolean> isError, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            rebound = true;
        }
        return rebound;
    }

    /**
     * Slot 0 sets bit 1, which re-reads the retry count through mask 0x410001.
     */
    public final boolean onChangeCurrentPosition(MutableLiveData<Integer> currentPage, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            rebound = true;
        }
        return rebound;
    }

    public final boolean onChangeTotalCount(MutableLiveData<Integer> totalPage, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            rebound = true;
        }
        return rebound;
    }

    public final boolean onChangeIsEmpty(MutableLiveData<Boolean> isEmpty, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            rebound = true;
        }
        return rebound;
    }

    public final boolean onChangeSelectedIndex(MutableLiveData<Integer> selectedIndex, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            rebound = true;
        }
        return rebound;
    }

    public final boolean onChangeHasMore(MutableLiveData<Boolean> hasMore, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            rebound = true;
        }
        return rebound;
    }
    /**
     * Slot 15 sets bit 32768, which re-reads isLoading through mask 0x418000.
     */
    public final boolean onChangeIsError(MutableLiveData<Boolean> isLoading, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }
            rebound = true;
        }

        return rebound;
    }

    public final boolean onChangeHeader(MutableLiveData pageCount, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            rebound = true;
        }

        return rebound;
    }

    public final boolean onChangeIsRefreshing(MutableLiveData<Boolean> isRefreshing, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            rebound = true;
        }

        return rebound;
    }

    /**
     * Slot 11 sets bit 2048, which re-reads both getLoaded and getReloading through mask 0x410900.
     */
    public final boolean onChangeIsSwipe(MutableLiveData<Boolean> isSwipe, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            rebound = true;
        }

        return rebound;
    }

    public final boolean onChangeItemCount(MutableLiveData<Integer> itemCount, int localFieldId) {
        boolean rebound = false;
        if (localFieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            rebound = true;
        }

        return rebound;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public void setFragmentPair(Pair<Class<Fragment>, Bundle> fragmentPair) {
        this.mFragmentPair = fragmentPair;
    }


    /**
     * Bit 0x80000 lies only in the list mask 0x6b2090, so a new value re-runs bindRecyclerView
     * with fresh LiveData reads and touches no other view.
     */
    public void setLayoutManager(RecyclerView.ItemDecoration layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            this.mDirtyFlags |= 524288L;
        }

        this.notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 also lies only in 0x6b2090, so new indices affect only the RecyclerView binding.
     */
    public void setIndices(int[] indices) {
        this.mIndices = indices;
        synchronized(this) {
            this.mDirtyFlags |= 131072L;
        }

        this.notifyPropertyChanged(BR.indices);
        super.requestRebind();
    }

    /**
     * Bit 0x200000 is likewise matched only by 0x6b2090.
     */
    public void setItemAnimator(RecyclerView.LayoutManager itemAnimator) {
        this.mItemAnimator = itemAnimator;
        synchronized(this) {
            this.mDirtyFlags |= 2097152L;
        }

        this.notifyPropertyChanged(BR.itemAnimator);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 is in every read mask, so a new view model re-registers every LiveData slot and
     * re-runs every binding except the refresh colors.
     */
    public void setViewModel(YtbList viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 65536L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock, then each included binding, since a change may be
        // pending only inside an include.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mEmptyView.hasPendingBindings()) {
            return true;
        } else if (this.mLoadingView.hasPendingBindings()) {
            return true;
        } else if (this.mErrorView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any partial bits with the single bit that every
            // mask contains. The includes are invalidated too, so their next pass also covers all
            // their fields.
            this.mDirtyFlags = 4194304L;
        }

        this.mEmptyView.invalidateAll();
        this.mLoadingView.invalidateAll();
        this.mErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Go by slot and bit rather than by handler name. For example, slot 0 holds getRetryCount
        // and sets bit 1 through onChangeCurrentPosition. Unknown slots return false.
        switch(localFieldId) {
            case 0:
                return this.onChangeCurrentPosition((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeEmptyViewModel((EmptyViewBinding)object, fieldId);
            case 2:
                return this.onChangeLoadingViewModel((ErrorViewBinding)object, fieldId);
            case 3:
                return this.onChangeSelectedIndex((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeHasMore((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangePageCount((MutableLiveData) object, fieldId);
            case 6:
                return this.onChangeIsLoading((MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeViewModelPage((MutableLiveData) object, fieldId);
            case 8:
                return this.onChangeIsRefreshing((MutableLiveData) object, fieldId);
            case 9:
                return this.onChangeIsEmpty((MutableLiveData) object, fieldId);
            case 10:
                return this.onChangeItemCount((MutableLiveData) object, fieldId);
            case 11:
                return this.onChangeIsSwipe((MutableLiveData) object, fieldId);
            case 12:
                return this.onChangeTotalCount((MutableLiveData) object, fieldId);
            case 13:
                return this.onChangeHeader((MutableLiveData) object, fieldId);
            case 14:
                return this.onChangeErrorViewModel((LoadingViewBinding) object, fieldId);
            case 15:
                return this.onChangeIsError((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }
}
