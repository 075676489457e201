/*
 * Binds a sort header row: the item's title goes into the title view, and a tap on the container
 * calls the listener's loadSortTypes with the tapped view when a listener is set. Each setter
 * stores its variable, sets its dirty bit under the object lock, then requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views they cover. Bit 1
 * is the item, 2 the listener and 4 a full rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import channel.BR;
import channel.ContainerIds;
import channel.items2.ChannelSortWrapper;
import channel.items.ChannelSortItem;
import androidx.databinding.DataBindingComponent;

public class ChannelSortHeaderBinding extends ChannelCardBaseBinding implements BindingClickListener.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the icon's id to slot 3 of the array mapBindings fills, since the icon has no binding
     * expression to tag it.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickListener;
    public final LinearLayout container;
    // Dirty bits of the bound variables; the highest marks a full rebind
    public long mDirtyFlags;
    public final FrameLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ContainerIds.icon, 3);
    }

    @Override
    public void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChannelSortWrapper channelSortWrapper = this.item;
        // Mask 5 is the item bit or the full bit; with no item the title is set to null rather
        // than left stale.
        if ((j & 5) == 0 || channelSortWrapper == null) {
            str = null;
        } else {
            str = channelSortWrapper.getTitle();
        }
        // Only a full rebind installs the click listener. The listener bit needs no view work,
        // because onClick reads the field at tap time.
        if ((j & 4) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    public ChannelSortHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four view slots: 0 the root, 1 the container, 2 the title, 3 the icon.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ChannelSortHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.root = frameLayout;
        frameLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.container = linearLayout;
        linearLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.clickListener = new BindingClickListener(this, 1);
        // Replaces the -1 set above with only the full bit 4, which is included in both masks used
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.item == i) {
            setItem((ChannelSortWrapper) obj);
        } else if (BR.listener != i) {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            return false;
        } else {
            setListener((ChannelSortItem) obj);
        }
        return true;
    }

    @Override
    public void setItem(ChannelSortWrapper channelSortWrapper) {
        this.item = channelSortWrapper;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setListener(ChannelSortItem channelSortItem) {
        this.listener = channelSortItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        boolean z;
        ChannelSortItem channelSortItem = this.listener;
        // The click id is ignored, and with no listener set the tap does nothing.
        if (channelSortItem != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            channelSortItem.loadSortTypes(view);
        }
    }
}
