/*
 * Declares the binding for a platform list item, holding its listener and its
 * ChannelPlatformWrapper data. The subclass setters store these values and mark them dirty, and
 * the static methods bind an already inflated view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import channel.ChannelConstants;
import channel.about.ChannelPlatformWrapper;
import com.ixvonex.module.channel_impl.ChannelEventListener;

public abstract class ChannelPlatformBinding extends ViewDataBinding {

    /**
     * The subclass reads both fields when binding and again at click time.
     */
    protected ChannelEventListener listener;
    protected ChannelPlatformWrapper viewData;

    public ChannelPlatformBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewData(ChannelPlatformWrapper data);
    public ChannelPlatformWrapper getViewData() { return viewData; }

    public abstract void setListener(ChannelEventListener data);
    public ChannelEventListener getListener() { return listener; }

    public static ChannelPlatformBinding inflate(View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view, which must be the root of ChannelConstants.platformItemLayout.
     */
    @Deprecated
    public static ChannelPlatformBinding inflate(View view, Object component) {
        return (ChannelPlatformBinding) ViewDataBinding.bind(component, view, ChannelConstants.platformItemLayout);
    }
}
