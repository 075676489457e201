/*
 * Binds a shorts video card to a VideoCardViewModel and passes the results to the included
 * shortsControls binding. The view model's error, placeholder-state and item-count LiveData are
 * observed in slots 0, 1 and 3 (dirty bits 0x1, 0x2 and 0x8); setViewModel sets 0x10 and
 * invalidateAll sets 0x20. executeBindings tests masks over these bits, sets the error container's
 * visibility itself and passes the values and the view model into shortsControls. It then runs
 * shortsControls' own pending bindings. Pending state, invalidation and the lifecycle owner are
 * all passed on to shortsControls so the two bindings update together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.VideoCardViewModel;

public class ShortsPlayerBinding extends ShortVideoBinding{

    // views
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout errorContainer;

    // values
    public long mDirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots; the include of layout_shorts_error_view under slot 0 (the root) is placed in
        // slot 2 as a binding, not as a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"layout_shorts_error_view"}, new int[] {2}, new int[] { R.layout.layout_shorts_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_player_view, 3);
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
        sViewsWithIds.put(R.id.ivMore, 6);
        sViewsWithIds.put(R.id.ivLike, 7);
        sViewsWithIds.put(R.id.tvLike, 8);
        sViewsWithIds.put(R.id.ivDislike, 9);
        sViewsWithIds.put(R.id.tvDislike, 10);
        sViewsWithIds.put(R.id.ivComment, 11);
        sViewsWithIds.put(R.id.tvComment, 12);
        sViewsWithIds.put(R.id.ivShare, 13);
        sViewsWithIds.put(R.id.tvShare, 14);
        sViewsWithIds.put(R.id.tvVideoTitle, 15);
        sViewsWithIds.put(R.id.ivChannelImg, 16);
        sViewsWithIds.put(R.id.tvChannelName, 17);
        sViewsWithIds.put(R.id.tvSubscribeChannel, 18);
    }

    public ShortsPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slot 1 the error container, both tagged; slot 2 is the included
        // binding; slots 3 to 18 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ShortsPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // A local field count of 4 covers LiveData slots 0, 1 and 3 and the included binding in
        // slot 2.
        super(bindingComponent, root, 4,
                (ErrorPanelBinding) bindings[2],
                (FrameLayout) bindings[3],
                (CircleImageView) bindings[16],
                (ImageView) bindings[11],
                (ImageView) bindings[9],
                (ImageView) bindings[7],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[13],
                (PlayerView) bindings[4],
                (TextView) bindings[17],
                (TextView) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[14],
                (TextView) bindings[18],
                (TextView) bindings[15]);
        // Registers shortsControls as contained in this binding, so it is rebound through this
        // binding's passes.
        setContainedBinding(this.shortsControls);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorContainer = (ConstraintLayout) bindings[1];
        this.errorContainer.setTag(null);
        setRootTag(root);
        // Bit 0x20 alone satisfies the 0x31, 0x32, 0x38 and 0x30 masks, so the first pass pushes
        // every value into shortsControls, null ones included.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it at the
        // end of each pass.
        if (shortsControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // Invalidating shortsControls too makes its next pass refresh all of its own views.
        shortsControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slots 0, 1 and 3 are the LiveData registered in executeBindings; slot 2 is the included
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeHasError((androidx.lifecycle.MutableLiveData<Boolean>) variable, fieldId);
            case 1 :
                return onChangePosition((androidx.lifecycle.MutableLiveData<Integer>) variable, fieldId);
            case 2 :
                return onChangeErrorLayout((ErrorPanelBinding) variable, fieldId);
            case 3 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<Integer>) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeHasError(androidx.lifecycle.MutableLiveData<Boolean> hasError, int fieldId) {
        // Each handler sets its own bit only for field id 0 and returns true to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePosition(androidx.lifecycle.MutableLiveData<Integer> buttonTextRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorLayout(ErrorPanelBinding errorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 is in none of the masks in executeBindings, so on its own it leads only
                // to executeBindingsOn(shortsControls).
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(androidx.lifecycle.MutableLiveData<Integer> messageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding's LiveData observers on the same lifecycle as this
        // binding's.
        shortsControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable 108 is handled; other ids return false.
        if (108 == variableId) {
            setViewModel((VideoCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VideoCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 lies in all four masks used in executeBindings, so a new view model
            // refreshes everything.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoCardViewModel viewModel = this.viewModel;

        int rErrorPanelViewVisibilityVISIBLE = 0;
        boolean RErrorTemp = false;
        // read viewModel.getError().f()
        Boolean RErrorValue = null;
        // read viewModel.getPlaceholderState().f()
        Integer RQueryMessageButtonValue = null;
        // read viewModel.getItemCount().f()
        Integer RQueryMessageValue = null;

        // batch dependencies
        if ((dirtyFlags & 0x3bL) != 0) {

            // read viewModel.getError()
            LiveData RError = null;
            // read viewModel.getPlaceholderState()
            LiveData RQueryMessageButton = null;
            // read viewModel.getItemCount()
            LiveData RQueryMessage = null;

            // 0x31 = the error LiveData (0x1), a new view model (0x10) or invalidate (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                if(viewModel != null) {
                    // read viewModel.getError()
                    RError = viewModel.getError();
                }
                // Registering null when there is no view model clears slot 0.
                updateLiveDataRegistration(0, RError);


                // A null LiveData or a null value counts as false for the visibility below, while
                // RErrorValue itself stays null.
                if (RError != null) {
                    // read viewModel.getError().f()
                    RErrorValue = (Boolean) RError.getValue();
                }


                // read safeUnbox(viewModel.getError().f())
                RErrorTemp = RErrorValue != null ? RErrorValue : false;
            if((dirtyFlags & 0x31L) != 0) {
                if(RErrorTemp) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read (safeUnbox(viewModel.getError().f())) ? (View.GONE) : (View.VISIBLE)
                    rErrorPanelViewVisibilityVISIBLE = ((RErrorTemp) ? (View.GONE) : (View.VISIBLE));
            }

            // 0x32 = the placeholder-state LiveData, a new view model or invalidate; slot 1 is
            // re-registered on each such pass.
            if ((dirtyFlags & 0x32L) != 0) {

                if(viewModel != null) {
                    // read viewModel.getPlaceholderState()
                    RQueryMessageButton = viewModel.getPlaceholderState();
                }
                updateLiveDataRegistration(1, RQueryMessageButton);


                if (RQueryMessageButton != null) {
                    // read viewModel.getPlaceholderState().f()
                    RQueryMessageButtonValue = (Integer) RQueryMessageButton.getValue();
                }

        }

            // 0x38 = the item-count LiveData (0x8), a new view model or invalidate; the LiveData
            // is registered in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                if(viewModel != null) {
                    // read viewModel.getItemCount()
                    RQueryMessage = viewModel.getItemCount();
                }
                updateLiveDataRegistration(3, RQueryMessage);


                if (RQueryMessage != null) {
                    // read viewModel.getItemCount().f()
                    RQueryMessageValue = (Integer) RQueryMessage.getValue();
                }

        }
        }
        // batch finished

        if ((dirtyFlags & 0x31L) != 0) {
            // shortsControls receives the raw Boolean, which can be null, while errorContainer
            // uses the value with null read as false.
            this.shortsControls.setVisible(RErrorValue);
            // An error value of true gives GONE, and false or missing gives VISIBLE; for example,
            // getError() holding true hides errorContainer.
            this.errorContainer.setVisibility(rErrorPanelViewVisibilityVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // As called here, the item-count value goes to setMessageRes and the placeholder-state
            // value goes to setButtonTextRes below.
            this.shortsControls.setMessageRes(RQueryMessageValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 holds only a new view model or invalidate, so LiveData changes do not set the
            // click listener again.
            this.shortsControls.setClickListener(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.shortsControls.setButtonTextRes(RQueryMessageButtonValue);
        }
        // Runs last so that shortsControls applies the values set earlier in this same pass.
        ViewDataBinding.executeBindingsOn(this.shortsControls);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.getError()
        flag 1 (0x2L): viewModel.getPlaceholderState()
        flag 2 (0x4L): shortsControls
        flag 3 (0x8L): viewModel.getItemCount()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(viewModel.getError().f()) is false
        flag 7 (0x80L): safeUnbox(viewModel.getError().f()) is true
    flag mapping end*/
}
