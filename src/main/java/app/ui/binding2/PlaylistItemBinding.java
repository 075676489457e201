/*
 * Binds a playlist row: the item's title, image and video count fill the title, thumbnail and
 * count views, the visible flag shows the more button or makes it invisible, and taps on the row
 * or the more button go to the event listener. Every setter except setPosition records a dirty bit
 * under the lock and requests a rebind. executeBindings takes and clears the bits and touches only
 * the views they select. The bits are 1 item, 4 transmit, 8 visible, 16 listener and 32 full
 * rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import channel.BR;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.module.channel_impl.ChannelEventListener;
import delegate.ImageBinder;
import delegate.PlaylistDelegate;
import channel.items2.ChannelPagePlaylistItem;
import androidx.databinding.DataBindingComponent;

public class PlaylistItemBinding extends PlaylistItemBaseBinding implements BindingClickListener.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // Dirty bits of the bound variables; the highest marks a full rebind
    public long mDirtyFlags;
    public final View.OnClickListener itemClickListener;
    public final ConstraintLayout itemContainer;
    public final View.OnClickListener moreClickListener;

    @Override
    public void executeBindings() {
        int i = 0;
        String title;
        String image;
        String videoCount;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The item is read through PlaylistDelegate, whose getters supply the three strings.
        PlaylistDelegate playlistDelegate = this.item;
        boolean z2 = this.visible;
        // Mask 33 is the item bit or the full bit; a null item yields null strings, so all three
        // views are cleared.
        if ((j & 33) == 0 || playlistDelegate == null) {
            title = null;
            image = null;
            videoCount = null;
        } else {
            title = playlistDelegate.getTitle();
            image = playlistDelegate.getImage();
            videoCount = playlistDelegate.getVideoCount();
        }
        if ((j & 40) != 0) {
            if ((j & 40) != 0) {
                j |= z2 ? 128L : 64L;
            }
            // A hidden more button still keeps its space in the row.
            i = z2 ? View.VISIBLE : View.INVISIBLE;
        }
        // Only the full rebind installs both click listeners. The listener and transmit bits need
        // no view work, because onClick reads those fields at tap time.
        if ((j & 32) != 0) {
            this.moreButton.setOnClickListener(this.moreClickListener);
            this.itemContainer.setOnClickListener(this.itemClickListener);
        }
        if ((j & 40) != 0) {
            this.moreButton.setVisibility(i);
        }
        if ((j & 33) != 0) {
            // When no item is bound, the image passed to the loader is null.
            ImageBinder.loadVideoThumbnail(this.thumbnail, image);
            TextViewBindingAdapter.setText(this.videoCountView, videoCount);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    public PlaylistItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five view slots: 0 the row container, 1 the thumbnail, 2 the title, 3 the video count, 4
        // the more button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public PlaylistItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.moreButton.setTag(null);
        this.thumbnail.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.itemContainer = constraintLayout;
        constraintLayout.setTag(null);
        this.videoCountView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.itemClickListener = new BindingClickListener(this, 1);
        // Ids 1 and 2 let onClick tell a row tap from a more-button tap.
        this.moreClickListener = new BindingClickListener(this, 2);
        // Overwrites the -1 above with the full bit 32, which every mask in executeBindings
        // includes.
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
            this.mDirtyFlags = 32L;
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
            setItem((ChannelPagePlaylistItem) obj);
        } else if (BR.position == i) {
            // Position and moreVisible must be non-null, since they are unboxed here.
            setPosition(((Integer) obj).intValue());
        } else if (BR.transmit == i) {
            setTransmit((ILanvoTixTransmit) obj);
        } else if (BR.moreVisible == i) {
            setVisible(((Boolean) obj).booleanValue());
        } else if (BR.listener != i) {
            // Unknown ids return false so the caller knows the variable is not part of this
            // layout.
            return false;
        } else {
            setListener((ChannelEventListener) obj);
        }
        return true;
    }

    @Override
    public void setVisible(boolean z) {
        this.visible = z;
        synchronized (this) {
            // Bit 8 feeds mask 40, so a change redraws only the more button.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.moreVisible);
        super.requestRebind();
    }

    public void setItem(ChannelPagePlaylistItem channelPagePlaylistItem) {
        this.item = channelPagePlaylistItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(ChannelEventListener channelEventListener) {
        this.listener = channelEventListener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(int i) {
        // No dirty bit or rebind is set, since no view bound here depends on the position.
        this.position = i;
    }

    public void setTransmit(ILanvoTixTransmit iLanvoTixTransmit) {
        this.transmit = iLanvoTixTransmit;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.transmit);
        super.requestRebind();
    }

    // 1: item container, 2: more button
    @Override
    public final void onClick(int i, View view) {
        ChannelPagePlaylistItem channelPagePlaylistItem;
        boolean z;
        ChannelEventListener channelEventListener;
        int i2;
        if (i == 1) {
            ChannelPagePlaylistItem item = this.item;
            ChannelEventListener channelEventListener2 = this.listener;
            ILanvoTixTransmit iLanvoTixTransmit = this.transmit;
            if (channelEventListener2 != null) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            // Both the listener and the item must be set. The listener gets the wrapped item from
            // getItem and the transmit object, which may be null.
            if (i2 != 0 && item != null) {
                channelEventListener2.onPlaylistItemClick(view, item.getItem(), iLanvoTixTransmit);
            }
        } else if (i == 2 && (channelEventListener = this.listener) != null) {
            if (channelEventListener != null) {
                z = true;
            } else {
                z = false;
            }
            // A more-button tap follows the same rule and passes the same wrapped item and
            // transmit object.
            if (z && (channelPagePlaylistItem = this.item) != null) {
                channelEventListener.onPlaylistMoreItemClick(view, channelPagePlaylistItem.getItem(), this.transmit);
            }
        }
    }
}
