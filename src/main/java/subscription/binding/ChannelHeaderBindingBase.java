/*
 * Holds the three views of a channel row (an avatar image, a title and a subscriber count) and the
 * variables a concrete binding reads to fill them: the channel item, an item event listener and
 * the row position. Subclasses pass in the views found in the inflated layout, and their setters
 * keep the variables current.
 */
package subscription.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelHeaderBindingBase extends ViewDataBinding {



    // variables
    @org.jetbrains.annotations.Nullable
    public subscription.SubscriptionChannelItem mChannelItem;
    @org.jetbrains.annotations.Nullable
    public app.paging.ItemEventListener mObservableViewModel;
    public int mPosition;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; ChannelItemBinding passes 0 because it
     * watches no observable fields.
     */
    public ChannelHeaderBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView avatar
        , android.widget.TextView title
        , android.widget.TextView subscriberCount
    ) {
        super(bindingComponent, root, localFieldCount);
                this.avatar = avatar;
                this.title = title;
                this.subscriberCount = subscriberCount;
    }
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subscriberCount;
}
