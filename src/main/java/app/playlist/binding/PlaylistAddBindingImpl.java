/*
 * Binds the add-to-playlist sheet to its view model. It observes seven LiveData values through
 * numbered local-field slots and tracks what changed in a long bit mask. Bits 0x1 to 0x40 are set
 * per slot, 0x80 by a new view model, 0x100 by sizes, 0x200 by item decoration and 0x400 by a full
 * invalidation. executeBindings takes and clears the mask under the lock, reads only the LiveData
 * groups whose bits are set, then updates the height, the loading state, the visibility, the list
 * and the click handlers. Clicks arrive through onItemClick with an id of 1 or 2.
 */
package app.playlist.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.playlist_impl.page.playlist_add.PlaylistAddViewModel;

import java.util.List;

import free.tube.premium.dzapk.R;

import app.selvotro.RecyclerBindings;

import app.ui3.ViewKt;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

import binding.LoadingViewBinding;

import ui.events.IndexedClickListener;

import playlist.BR;
import playlist.Dimens;
import playlist.ViewIds;

public class PlaylistAddBindingImpl extends PlaylistAddBinding implements IndexedClickListener.ItemClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots: 0 root, 1 save text, 2 container, 3 recycler view, 4 header text, 5
        // loading view included inside slot 2, 6 cancel text, and 7 divider, the last two found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
                new String[]{"layout_loading_view"},
                new int[]{5},
                new int[]{R.layout.layout_loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cancelText, 6);
        sViewsWithIds.put(ViewIds.divider, 7);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener confirmCallback;
    public final View.OnClickListener dismissCallback;

    /**
     * All bits start set. The constructor's invalidateAll narrows the mask to 0x400, and every
     * mask checked in executeBindings includes 0x400, so the first bind refreshes every group.
     */
    public long mDirtyFlags = -1L;

    public PlaylistAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PlaylistAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, numbered 0 to 6, match the updateLiveDataRegistration slots
        // used in executeBindings.
        super(bindingComponent, root, 7, (FrameLayout) bindings[2], (LoadingViewBinding) bindings[5], (RecyclerView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[6], (View) bindings[7]);
        this.container.setTag(null);
        setContainedBinding(this.loadingBinding);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.headerText.setTag(null);
        this.saveText.setTag(null);

        setRootTag(root);
        // Both listeners forward to onItemClick: confirmCallback with id 2, dismissCallback with
        // id 1.
        confirmCallback = new IndexedClickListener(this, 2);
        dismissCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Also invalidates the included loading view, so hasPendingBindings stays true until
            // that view has rebound too.
            mDirtyFlags = 0x400L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.playlistAddViewModel == variableId) {
            setPlaylistViewModel((PlaylistAddViewModel) variable);
        } else if (BR.sizes == variableId) {
            setSizes((int[]) variable);
        } else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whatever the method names say, each case sets bit 1 << localFieldId. A change in slot 4
        // sets 0x10 and makes the progress group rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeIsEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
            case 4:
                return onChangeProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeIsEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeSelectedCount((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to a whole-value change (BR._all); other field ids return false and leave the
     * mask unchanged.
     */
    public final boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItems(androidx.lifecycle.MutableLiveData ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsEmpty(androidx.lifecycle.MutableLiveData<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoadingView(LoadingViewBinding loadingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeProgress(androidx.lifecycle.MutableLiveData<Float> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsEnabled(androidx.lifecycle.MutableLiveData<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectedCount(androidx.lifecycle.MutableLiveData ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means changes made during the bind set fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaylistAddViewModel playlistViewModel = mPlaylistViewModel;
        int[] sizes = mSizes;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        boolean isLoadingBoolean = false;
        Boolean isVisibleValue = null;
        BaseLoadMoreView pagingHelper = null;
        boolean loadingMoreBoolean;
        List itemsValue;
        List appendedItemsValue;
        float progressValue;

        // Mask 0x7f7 covers every bit except 0x8. When none of its bits is set, the defaults in
        // the else branch leave each group unread.
        if ((dirtyFlags & 0x7f7L) != 0) {
            // Mask 0x7c3 is the list group: slots 0, 1 and 6, plus the view model, sizes,
            // decoration and full invalidation, because the recycler binding uses all of them.
            if ((dirtyFlags & 0x7c3L) != 0) {
                LiveData loadingMore;
                LiveData appendedItems;
                LiveData items;
                if (playlistViewModel != null) {
                    pagingHelper = playlistViewModel.getPagingHelper();
                    loadingMore = playlistViewModel.getLoadingMore();
                    appendedItems = playlistViewModel.getAppendedItems();
                    items = playlistViewModel.getItems();
                } else {
                    appendedItems = null;
                    pagingHelper = null;
                    loadingMore = null;
                    items = null;
                }
                // Registering a LiveData in slot n makes its changes call onFieldChange with n.
                // Passing null drops the earlier observer in that slot, for example when the view
                // model is null.
                updateLiveDataRegistration(0, loadingMore);
                updateLiveDataRegistration(1, appendedItems);
                updateLiveDataRegistration(6, items);

                Boolean loadingMoreValue = (loadingMore != null) ? (Boolean) loadingMore.getValue() : null;
                appendedItemsValue = (appendedItems != null) ? (List) appendedItems.getValue() : null;
                itemsValue = (items != null) ? (List) items.getValue() : null;

                // safeUnbox turns a null Boolean into false, so a missing value means not loading
                // more.
                loadingMoreBoolean = ViewDataBinding.safeUnbox(loadingMoreValue);
            } else {
                appendedItemsValue = null;
                pagingHelper = null;
                itemsValue = null;
                loadingMoreBoolean = false;
            }
            // Mask 0x484 is slot 2, the view model, or full invalidation.
            if ((dirtyFlags & 0x484L) != 0) {
                LiveData isLoading;
                if (playlistViewModel != null) {
                    isLoading = playlistViewModel.isLoading();
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(2, isLoading);

                isLoadingBoolean = ViewDataBinding.safeUnbox((isLoading != null) ? (Boolean) isLoading.getValue() : null);
            }
            // Mask 0x490 is slot 4, the view model, or full invalidation. A null value unboxes to
            // 0.0f.
            if ((dirtyFlags & 0x490L) != 0) {
                LiveData progress;
                if (playlistViewModel != null) {
                    progress = playlistViewModel.getItemSpanState();
                } else {
                    progress = null;
                }
                updateLiveDataRegistration(4, progress);

                progressValue = ViewDataBinding.safeUnbox((progress != null) ? (Float) progress.getValue() : null);
            } else {
                progressValue = 0.0f;
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                LiveData isVisible;
                if (playlistViewModel != null) {
                    isVisible = playlistViewModel.isVisible();
                } else {
                    isVisible = null;
                }
                updateLiveDataRegistration(5, isVisible);

                // isVisibleValue stays null when there is no view model; safeUnbox then gives
                // false to both views below.
                if (isVisible != null) {
                    isVisibleValue = (Boolean) isVisible.getValue();
                }
            }
        } else {
            isVisibleValue = null;
            itemsValue = null;
            appendedItemsValue = null;
            progressValue = 0.0f;
            loadingMoreBoolean = false;
        }
        // Saved once so the later list check matches the group read above.
        long adapterFlags = dirtyFlags & 0x7c3L;
        if ((dirtyFlags & 0x490L) != 0) {
            // Passes the dimension from Dimens.layoutHeight together with the progress value to
            // setHeightMultiple.
            ViewKt.setHeightMultiple(this.container, this.container.getResources().getDimension(Dimens.layoutHeight), progressValue);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            this.loadingBinding.setShowLoading(isLoadingBoolean);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            // The recycler view and the save text both follow the same isVisible value.
            ViewKt.setVisible(this.recyclerView, ViewDataBinding.safeUnbox(isVisibleValue));
            ViewKt.setVisible(this.saveText, ViewDataBinding.safeUnbox(isVisibleValue));
        }
        // The view model is passed in three argument positions, alongside the two LiveData lists,
        // the loading-more flag, the sizes, the paging helper and the decoration.
        if (adapterFlags != 0) {
            RecyclerBindings.bindRecyclerView(recyclerView, itemsValue, appendedItemsValue, loadingMoreBoolean, sizes, playlistViewModel, playlistViewModel, pagingHelper, playlistViewModel, itemDecoration, null, null, null);
        }
        // Listeners depend on no variable, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            this.headerText.setOnClickListener(confirmCallback);
            this.saveText.setOnClickListener(dismissCallback);
        }
        // Applies the included loading view's pending bindings after setShowLoading.
        executeBindingsOn(loadingBinding);
    }

    /**
     * Bit 0x200 belongs only to mask 0x7c3, so a new decoration rebinds just the list.
     */
    public void setItemDecoration(RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    public void setSizes(int[] Sizes) {
        this.mSizes = Sizes;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.sizes);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is in every group mask, so a new view model re-reads and re-registers every
     * LiveData.
     */
    public void setPlaylistViewModel(PlaylistAddViewModel playlistViewModel) {
        this.mPlaylistViewModel = playlistViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.playlistAddViewModel);
        super.requestRebind();
    }

    /**
     * Id 1, from dismissCallback, calls close(), and id 2, from confirmCallback, calls
     * createPlaylist(). Nothing happens when no view model is set or the id is unknown.
     */
    @Override
    public final void onItemClick(int id, View view) {
        boolean temp = false;
        switch (id) {
            case 1: {
                PlaylistAddViewModel playlistViewModel = mPlaylistViewModel;

                temp = playlistViewModel != null;
                if (temp) {
                    temp = playlistViewModel != null;
                    if (temp) {
                        playlistViewModel.close();
                    }
                }
                break;
            }
            case 2: {
                PlaylistAddViewModel playlistViewModel = mPlaylistViewModel;

                temp = playlistViewModel != null;
                if (temp) {
                    temp = playlistViewModel != null;
                    if (temp) {
                        playlistViewModel.createPlaylist();
                    }
                }
                break;
            }
        }
    }

}
