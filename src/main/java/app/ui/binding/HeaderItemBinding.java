/*
 * Shows three strings from a PlaylistHeaderController's LiveData in a header row and sends taps on
 * the row to the controller's listener. Each LiveData is observed in its own slot: 0 titleLive, 1
 * videoIndexLive, 2 channelNameLive. A change ORs that slot's bit, and executeBindings re-reads
 * and re-sets only the text that LiveData feeds. Replacing the controller (0x8) or calling
 * invalidateAll (0x10) refreshes all three, and only invalidateAll attaches the row's click
 * listener.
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

import app.playlist.ui.PlaylistHeaderController;
import app.ui.listeners.ClickListener;
import free.tube.premium.dzapk.R;

public class HeaderItemBinding extends BannerBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final ConstraintLayout rootLayout5;
    public final View.OnClickListener clickListener;

    /**
     * Bits 0x1, 0x2 and 0x4 are slots 0 to 2, 0x8 means the controller was replaced and 0x10 means
     * a full refresh.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = null;
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.iv_icon, 4);
        HeaderItemBinding.VIEWS_WITH_IDS.put(R.id.fl_end, 5);
    }

    public HeaderItemBinding(final androidx.databinding.DataBindingComponent bindingComponent
            , final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 6, HeaderItemBinding.INCLUDED_LAYOUTS, HeaderItemBinding.VIEWS_WITH_IDS));
    }

    public HeaderItemBinding(final androidx.databinding.DataBindingComponent bindingComponent
            , final View root, final Object[] bindings) {
        // 3 observed slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (FrameLayout)bindings[5], (ImageView)bindings[4]
                , (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[3]);
        (this.rootLayout5 = (ConstraintLayout)bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (50 == variableId) {
            handled = true;
            this.setViewModel((PlaylistHeaderController)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(final PlaylistHeaderController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PlaylistHeaderController viewModel = this.viewModel;
        // Values come out of LiveData as Object and are cast to String once all reads are done.
        // Any slot not read in this pass stays null, and its view is not written below.
        Object f = null;
        Object f2 = null;
        Object f3 = null;
        String f4;
        String s;
        String s2;
        // 0x1F covers every bit. Each inner mask is one slot bit plus 0x18, so a controller change
        // or full refresh re-reads all three.
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                final LiveData<String> viewModel2;
                if (viewModel != null) {
                    viewModel2 = viewModel.titleLive;
                }
                else {
                    viewModel2 = null;
                }
                // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                // case 0, which sets 0x1. A null controller gives a null LiveData and a null
                // value.
                this.updateLiveDataRegistration(0, viewModel2);
                if (viewModel2 != null) {
                    f = viewModel2.getValue();
                }
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                LiveData<String> viewModel3;
                if (viewModel != null) {
                    viewModel3 = viewModel.videoIndexLive;
                }
                else {
                    viewModel3 = null;
                }
                this.updateLiveDataRegistration(1, viewModel3);
                if (viewModel3 != null) {
                    f2 = viewModel3.getValue();
                }
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                LiveData<String> viewModel4;
                if (viewModel != null) {
                    viewModel4 = viewModel.channelNameLive;
                }
                else {
                    viewModel4 = null;
                }
                this.updateLiveDataRegistration(2, viewModel4);
                if (viewModel4 != null) {
                    f3 = viewModel4.getValue();
                }
            }
            // By the code, channelNameLive feeds titleView, titleLive feeds subtitleView and
            // videoIndexLive feeds actionView.
            f4 = (String)f3;
            s = (String)f2;
            s2 = (String)f;
        }
        else {
            f4 = null;
            s = null;
            s2 = null;
        }
        // The listener is attached only on full refresh; it looks up the controller at click time,
        // so a controller change needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.rootLayout5.setOnClickListener(this.clickListener);
        }
        // Example: if only videoIndexLive changed, the flags are 0x2, so only actionView's text is
        // set.
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, f4);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, s2);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, s);
        }
    }

    /**
     * Dispatch from onFieldChange: onChangeTitle serves slot 2 (0x4), onChangeSubtitle slot 0
     * (0x1) and onChangeDescription slot 1 (0x2). A fieldId other than 0 returns false and marks
     * nothing.
     */
    public final boolean onChangeTitle(final androidx.lifecycle.MutableLiveData<String> observableField
            , final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    public final boolean onChangeSubtitle(final androidx.lifecycle.MutableLiveData<String> observableField
            , final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    public final boolean onChangeDescription(final androidx.lifecycle.MutableLiveData<String> observableField
            , final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // The click id is not checked because only one listener exists. Nothing happens if the
        // controller or its listener is null.
        final PlaylistHeaderController viewModel = this.viewModel;
        if (viewModel != null) {
            final PlaylistHeaderController.PlaylistHeaderListener listener = viewModel.getListener();
            if (listener != null) {
                listener.onRequestPlaylist();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10, which every text mask and the listener mask
            // include.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeSubtitle((androidx.lifecycle.MutableLiveData)o, n2);
            }
            case 1: {
                return this.onChangeDescription((androidx.lifecycle.MutableLiveData)o, n2);
            }
            case 2: {
                return this.onChangeTitle((androidx.lifecycle.MutableLiveData)o, n2);
            }
        }
    }
}
