/*
 * Declares the icon and label views and the channel and icon-size variables of the channel header
 * icon layout. It also provides static bind methods that attach to an already inflated root.
 * ChannelHeaderIconBinding fills these members and implements the two abstract setters.
 */
package subscription.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelHeaderIconBindingBase extends ViewDataBinding {



    // variables
    @org.jetbrains.annotations.Nullable
    public subscription.SubscriptionChannelItemDelegate mChannel;
    public int mIconSize;

    public ChannelHeaderIconBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
                this.icon = icon;
                this.label = label;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.TextView label;

	/**
	 * Uses the app-wide default component, so callers need not supply one.
	 */
	public static subscription.binding.ChannelHeaderIconBindingBase bind(@androidx.annotation.NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static subscription.binding.ChannelHeaderIconBindingBase bind(@androidx.annotation.NonNull View root, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind looks up the binding for root under the channelHeaderIcon layout
        // id, and the result is cast to this base type.
        return (subscription.binding.ChannelHeaderIconBindingBase)ViewDataBinding.bind(bindingComponent, root, ui.route.LayoutIds.channelHeaderIcon);
    }

    /**
     * Implementations store the delegate and decide whether the change triggers a rebind.
     */
    public abstract void setChannel(@org.jetbrains.annotations.Nullable subscription.SubscriptionChannelItemDelegate Channel);

    public abstract void setIconSize(int IconSize);
}
