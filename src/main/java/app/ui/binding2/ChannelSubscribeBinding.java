/*
 * Declares the binding for a subscribable channel row: avatar, title, subscribe button, subscriber
 * and video counts, and a container. It also holds the item, listener, position, transmit and
 * subscribed variables, which the subclass setters write and mark dirty before a rebind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import channel.items2.ChannelPageChannelItem;

public abstract class ChannelSubscribeBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView avatar;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView title;
    public final android.widget.TextView subscribeButton;
    public final android.widget.TextView subscriberCount;
    public final android.widget.TextView videoCount;

    /**
     * These fields are public, so assigning them directly bypasses the dirty flags, and the views
     * keep their old values until another change triggers a pass.
     */
    public ChannelPageChannelItem item;
    public com.ixvonex.module.channel_impl.ChannelEventListener listener;
    public int position;
    public com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit transmit;
    public boolean subscribed;

    public ChannelSubscribeBinding(Object bindingComponent, View root, int localFieldCount,
                                      androidx.appcompat.widget.AppCompatImageView avatar, android.widget.LinearLayout container, android.widget.TextView title, android.widget.TextView subscribeButton, android.widget.TextView subscriberCount, android.widget.TextView videoCount) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.title = title;
        this.subscribeButton = subscribeButton;
        this.subscriberCount = subscriberCount;
        this.videoCount = videoCount;
    }

    public abstract void setSubscribed(boolean data);
}
