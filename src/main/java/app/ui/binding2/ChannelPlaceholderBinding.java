/*
 * Declares the binding for the channel placeholder layout, exposing its frame and icon views, and
 * declares no variables. The static methods bind an existing view to that layout through the
 * default component.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import channel.ChannelConstants;

public abstract class ChannelPlaceholderBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frame;
    public final androidx.appcompat.widget.AppCompatImageView icon;

    public ChannelPlaceholderBinding(Object bindingComponent, View root, int localFieldCount,
                                        android.widget.FrameLayout frame, androidx.appcompat.widget.AppCompatImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.icon = icon;
    }

    /**
     * Uses DataBindingUtil's default component and delegates to the two-argument form.
     */
    public static ChannelPlaceholderBinding inflate(View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelPlaceholderBinding inflate(View view, Object component) {
        return (ChannelPlaceholderBinding) ViewDataBinding.bind(component, view, ChannelConstants.placeholderLayout);
    }
}
