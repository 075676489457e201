/*
 * Shared base for the playlist row binding: it keeps the more button, thumbnail, video count and
 * title views, plus the bound item, listener, transmit object, position and more-button flag. The
 * subclass reads these fields when rebinding and at click time, and only setVisible is required of
 * it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.module.channel_impl.ChannelEventListener;
import channel.items2.ChannelPagePlaylistItem;

public abstract class PlaylistItemBaseBinding extends ViewDataBinding {
    public final AppCompatImageView moreButton;
    public ChannelPagePlaylistItem item;
    public ChannelEventListener listener;
    public ILanvoTixTransmit transmit;
    public int position;
    public boolean visible;
    public final AppCompatImageView thumbnail;
    public final TextView videoCountView;
    public final TextView titleView;

    public abstract void setVisible(boolean z);

    public PlaylistItemBaseBinding(Object obj, View root, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView videoCountView, TextView titleView) {
        super(obj, root, i);
        this.moreButton = appCompatImageView;
        this.thumbnail = appCompatImageView2;
        this.videoCountView = videoCountView;
        this.titleView = titleView;
    }
}
