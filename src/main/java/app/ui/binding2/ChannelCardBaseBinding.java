/*
 * Shared base for the channel card binding: it holds the icon and title views, plus the item and
 * listener that a subclass's setters store and turn into view updates. The static bind helpers
 * inflate nothing. They attach a binding to an existing view through the data binding library,
 * using the card layout id and the default component unless one is given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import channel.ChannelConstants;
import channel.items2.ChannelSortWrapper;
import channel.items.ChannelSortItem;
import androidx.databinding.DataBindingUtil;

public abstract class ChannelCardBaseBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final TextView titleView;
    protected ChannelSortWrapper item;
    protected ChannelSortItem listener;

    public abstract void setItem(ChannelSortWrapper channelSortWrapper);
    public ChannelSortWrapper getItem() { return item; }

    public abstract void setListener(ChannelSortItem channelSortItem);
    public ChannelSortItem getListener() { return listener; }

    public ChannelCardBaseBinding(Object obj, View root, int i, AppCompatImageView appCompatImageView, TextView titleView) {
        super(obj, root, i);
        this.icon = appCompatImageView;
        this.titleView = titleView;
    }

    public static ChannelCardBaseBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelCardBaseBinding bindWithComponent(View view, Object obj) {
        // The cast throws if this layout yields a binding of another class.
        return (ChannelCardBaseBinding) ViewDataBinding.bind(obj, view, ChannelConstants.channelCardLayout);
    }
}
