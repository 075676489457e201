/*
 * Declares the icon, label and counter views of the subscribe button, and four nullable variables:
 * count, a RetryListener callback, subscribed and color. SubscribeButtonBinding sets all four, but
 * only subscribed changes what the views show; the others are simply held here.
 */
package subscription.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SubscribeButtonBindingBase extends ViewDataBinding {



    // variables
    @org.jetbrains.annotations.Nullable
    public java.lang.Integer mCount;
    @org.jetbrains.annotations.Nullable
    public page.RetryListener mCallback;
    @org.jetbrains.annotations.Nullable
    public java.lang.Boolean mSubscribed;
    @org.jetbrains.annotations.Nullable
    public java.lang.Integer mColor;

    public SubscribeButtonBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView label
        , android.widget.TextView counter
    ) {
        super(bindingComponent, root, localFieldCount);
                this.icon = icon;
                this.label = label;
                this.counter = counter;
    }
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView counter;
}
