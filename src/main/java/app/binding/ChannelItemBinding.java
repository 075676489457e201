/*
 * Declares the binding contract for a channel list row. The four row views are fixed at
 * construction. Subclasses implement setters that store a channel and a selected flag and schedule
 * a rebind. The static bind methods attach an already inflated view to its binding through the
 * data-binding library.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel;

import app.music.LayoutIds;

public abstract class ChannelItemBinding extends ViewDataBinding {
    public final AppCompatImageView avatar;
    public final AppCompatImageView banner;
    public final TextView title;
    public final TextView subtitle;

    /**
     * These are backing fields read by the subclass's executeBindings. The getters return them
     * without scheduling any rebind.
     */
    public Boolean mSelected;
    public IBusinessChannel mChannel;

    public ChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatar, AppCompatImageView banner, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.banner = banner;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setSelected(Boolean selected);
    public Boolean getSelected() { return mSelected; }

    public abstract void setChannel(IBusinessChannel channel);
    public IBusinessChannel getChannel() { return mChannel; }

    public static ChannelItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ChannelItemBinding bind(View view, Object component) {
        // Hands the channel item layout id to the library, which uses it to pick the binding class
        // created for this view.
        return (ChannelItemBinding) ViewDataBinding.bind(component, view, LayoutIds.channelItem);
    }

}
