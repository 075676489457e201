/*
 * Declares the binding for the channel icon layout, exposing its image view and the imageUrl
 * variable. The static methods bind an already inflated view to that layout through
 * DataBindingUtil's default component.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import channel.ChannelConstants;

public abstract class ChannelIconBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView icon;

    /**
     * Set through setImageUrl in the subclass, which also marks it dirty so the image reloads.
     */
    protected String imageUrl;

    public ChannelIconBinding(Object bindingComponent, View root, int localFieldCount,
                                 androidx.appcompat.widget.AppCompatImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    public abstract void setImageUrl(String data);
    public String getImageUrl() { return imageUrl; }

    /**
     * Binds the given, already inflated view rather than creating a new one.
     */
    public static ChannelIconBinding inflate(View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelIconBinding inflate(View view, Object component) {
        return (ChannelIconBinding) ViewDataBinding.bind(component, view, ChannelConstants.iconLayout);
    }
}
