package channel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.module.channel_impl.ChannelEventListener;

import channel.items2.ChannelPageVideoItem;

/**
 * A channel video row (layout_item_channel_video, layout_item_channel_videolist): thumbnail,
 * duration, title, the description line that ChannelListItem writes, and the more button. Clicks go
 * to the listener with the row's video and transmit.
 */
public abstract class ChannelVideoBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public final TextView duration;
    public final TextView title;
    public final TextView description;
    public final ImageView moreButton;

    @Nullable
    protected ChannelPageVideoItem mItem;
    @Nullable
    protected ChannelEventListener mListener;
    @Nullable
    protected ILanvoTixTransmit mTransmit;

    protected ChannelVideoBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView thumbnail, TextView duration, TextView title, TextView description,
            ImageView moreButton) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.title = title;
        this.description = description;
        this.moreButton = moreButton;
    }

    public abstract void setItem(@Nullable ChannelPageVideoItem item);

    public abstract void setListener(@Nullable ChannelEventListener listener);

    public abstract void setTransmit(@Nullable ILanvoTixTransmit transmit);
}
