/*
 * Holds the views of a channel card (avatar, title, subscribe button, subscriber count) and the
 * variables bound into them; the concrete subclass sets these fields and pushes them onto the
 * views when bindings execute.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel4.ChannelDetailWrapper;

public abstract class ChannelCardBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView avatar;
    public final android.widget.TextView title;
    public final android.widget.TextView subscribeButton;
    public final android.widget.TextView subscriberCount;

    /**
     * These variables are public and are written by the subclass setters; assigning one directly
     * skips the dirty flags, so the views keep their old values until some other change triggers a
     * pass.
     */
    public int position;
    public ChannelDetailWrapper item;
    public boolean subscribed;
    public com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit transmit;
    public com.ixvonex.module.channel_impl.ChannelEventListener listener;

    public ChannelCardBinding(Object bindingComponent, View root, int localFieldCount,
                                 androidx.appcompat.widget.AppCompatImageView avatar, android.widget.TextView title, android.widget.TextView subscribeButton, android.widget.TextView subscriberCount) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.title = title;
        this.subscribeButton = subscribeButton;
        this.subscriberCount = subscriberCount;
    }

    public abstract void setSubscribed(boolean data);
}
