/*
 * Concrete data binding for a playlist panel. It maps a header, a list and six image buttons,
 * shows or hides four of the buttons from four boolean LiveData of a VideoDetailPlaylistViewModel,
 * and routes clicks on all six to model methods. Model and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-registers the LiveData it reads, and updates only the views whose masks match. Clicks pass
 * through ClickListener objects tagged with ids 1 to 6, and onItemClick switches on that id,
 * reading the model at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ixvonex.videodetail.playlist.VideoDetailPlaylistViewModel;

import app.ui.listeners.ClickListener;
import app.ui3.ViewKt;

public class VideoDetailPlaylistBinding extends VideoDetailPlaylistBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        // Untagged views are found by id: clHeader into slot 7, recyclerView into 8, vShadow into
        // 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(free.tube.premium.dzapk.R.id.clHeader, 7);
        viewsWithIds.put(free.tube.premium.dzapk.R.id.recyclerView, 8);
        viewsWithIds.put(free.tube.premium.dzapk.R.id.vShadow, 9);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;

    public VideoDetailPlaylistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root 0, the six tagged image views 1 to 6, then the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public VideoDetailPlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields back the four observed LiveData. Slots are passed in the base
        // constructor's parameter order, not in slot order.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[8]
            , (View) bindings[9]
            );
        // The six image views were found through binding tags, and the tags are cleared once they
        // are mapped.
        this.deleteArrow.setTag(null);
        this.likePlaylist.setTag(null);
        this.playAll.setTag(null);
        this.playPlaylist.setTag(null);
        this.showInfo.setTag(null);
        this.shufflePlaylist.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Each listener carries the source id that onItemClick switches on; executeBindings
        // decides which view gets which id.
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        // Called after the listeners exist, because the first bind, bit 0x20, attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask here, so a full rebind reads all four LiveData, sets all
                // four visibilities and attaches the six listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 108 is the generated id of the viewModel variable; other ids return false and change
        // nothing.
        if (108 == variableId) {
            setViewModel((VideoDetailPlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VideoDetailPlaylistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so a new model re-reads and re-registers every
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registration order: 0 getFlagFlowB, 1 getFlagFlowA, 2 getFlagFlowC, 3
        // getFlagFlowD.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasNext((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasPrevious((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a value change: it marks the slot's bit and returns true so a rebind follows,
     * and other ids are ignored. The next three handlers do the same with bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeViewModelTitleState(LiveData<Boolean> ViewModelTitleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasNext(LiveData<Boolean> ViewModelHasNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasPrevious(LiveData<Boolean> ViewModelHasPrevious, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step lets a change during binding
            // schedule its own pass.
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelTitleState = null;
        boolean viewModelTitleStateGet = false;
        LiveData<Boolean> viewModelLoadingState = null;
        boolean viewModelLoadingStateGet = false;
        LiveData<Boolean> viewModelHasNext = null;
        boolean viewModelHasNextGet = false;
        LiveData<Boolean> viewModelHasPrevious = null;
        boolean viewModelHasPreviousGet = false;
        VideoDetailPlaylistViewModel viewModel = mViewModel;

        // Example: a change on getFlagFlowC sets 0x4. Only mask 0x34 matches, so only
        // playPlaylist's visibility is refreshed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each block reads one LiveData when its own bit, the model bit or the full bit is
            // set. A null model or null value unboxes to false, which hides the linked button.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleState
                        viewModelTitleState = viewModel.getFlagFlowB();
                    }
                    // Registering slot 0 on the current LiveData, or clearing it for a null model,
                    // keeps its changes flowing to onFieldChange.
                    updateLiveDataRegistration(0, viewModelTitleState);


                // read viewModel.titleState.getValue()
                viewModelTitleStateGet = ViewDataBinding.safeUnbox(viewModelTitleState != null ? viewModelTitleState.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getFlagFlowA();
                    }
                    updateLiveDataRegistration(1, viewModelLoadingState);


                // read viewModel.loadingState.getValue()
                viewModelLoadingStateGet = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNext
                        viewModelHasNext = viewModel.getFlagFlowC();
                    }
                    updateLiveDataRegistration(2, viewModelHasNext);


                // read viewModel.hasNext.getValue()
                viewModelHasNextGet = ViewDataBinding.safeUnbox(viewModelHasNext != null ? viewModelHasNext.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPrevious
                        viewModelHasPrevious = viewModel.getFlagFlowD();
                    }
                    updateLiveDataRegistration(3, viewModelHasPrevious);


                // read viewModel.hasPrevious.getValue()
                viewModelHasPreviousGet = ViewDataBinding.safeUnbox(viewModelHasPrevious != null ? viewModelHasPrevious.getValue() : null);
            }
        }
        // deleteArrow's visibility follows getFlagFlowD, bit 0x8.
        if ((dirtyFlags & 0x38L) != 0) {

            ViewKt.setVisible(this.deleteArrow, viewModelHasPreviousGet);
        }
        // Listeners are attached only on a full rebind: deleteArrow gets id 6, likePlaylist 3,
        // playAll 1, playPlaylist 5, showInfo 4, shufflePlaylist 2.
        if ((dirtyFlags & 0x20L) != 0) {

            this.deleteArrow.setOnClickListener(mCallback6);
            this.likePlaylist.setOnClickListener(mCallback3);
            this.playAll.setOnClickListener(mCallback1);
            this.playPlaylist.setOnClickListener(mCallback5);
            this.showInfo.setOnClickListener(mCallback4);
            this.shufflePlaylist.setOnClickListener(mCallback2);
        }
        // likePlaylist follows getFlagFlowA, playPlaylist follows getFlagFlowC, and showInfo
        // follows getFlagFlowB. playAll and shufflePlaylist have no visibility binding.
        if ((dirtyFlags & 0x32L) != 0) {

            ViewKt.setVisible(this.likePlaylist, viewModelLoadingStateGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewKt.setVisible(this.playPlaylist, viewModelHasNextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewKt.setVisible(this.showInfo, viewModelTitleStateGet);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int mSourceId , View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each case reads mViewModel at click time, so a model set later is used without
        // reattaching, and the case does nothing while the model is null.
        switch(mSourceId) {
            case 1: {
                // viewModel
                VideoDetailPlaylistViewModel viewModel1 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 1 is attached to playAll.
                    viewModel1.pausePlaybackIfPlaylist();
                }
                break;
            }
            case 2: {
                // viewModel
                VideoDetailPlaylistViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {

                    // Id 2 is attached to shufflePlaylist.
                    viewModel2.stopPlaybackIfPlaylist();
                }
                break;
            }
            case 3: {
                // viewModel
                VideoDetailPlaylistViewModel viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {

                    // Id 3 is attached to likePlaylist.
                    viewModel3.toggleLike();
                }
                break;
            }
            case 4: {
                // viewModel
                VideoDetailPlaylistViewModel viewModel4 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;
                // viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {

                    // Id 4 is attached to showInfo.
                    viewModel4.showPlaylistInfo();
                }
                break;
            }
            case 5: {
                // viewModel
                VideoDetailPlaylistViewModel viewModel5 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull5 = false;
                // viewModel != null
                viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {

                    // Id 5 is attached to playPlaylist.
                    viewModel5.createQueuePlaylist();
                }
                break;
            }
            case 6: {
                // viewModel
                VideoDetailPlaylistViewModel viewModel6 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull6 = false;
                // viewModel != null
                viewModelJavaLangObjectNull6 = (viewModel6) != (null);
                if (viewModelJavaLangObjectNull6) {

                    // Id 6 is attached to deleteArrow.
                    viewModel6.playAll();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleState
        flag 1 (0x2L): viewModel.loadingState
        flag 2 (0x4L): viewModel.hasNext
        flag 3 (0x8L): viewModel.hasPrevious
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
