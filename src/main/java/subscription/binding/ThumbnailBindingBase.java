/*
 * Declares the first and second image views and the label of the thumbnail layout, with static
 * bind methods that attach to an inflated root under the thumbnail layout id. ThumbnailBinding
 * supplies the views from its ID-mapped slots, passing the first image before the second.
 */
package subscription.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBindingBase extends ViewDataBinding {



    public ThumbnailBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView first
        , android.widget.ImageView second
        , android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
                this.first = first;
                this.second = second;
                this.label = label;
    }
    @NonNull
    public final android.widget.ImageView first;
    @NonNull
    public final android.widget.ImageView second;
    @NonNull
    public final android.widget.TextView label;

	/**
	 * Uses the app-wide default component.
	 */
	public static subscription.binding.ThumbnailBindingBase bind(@androidx.annotation.NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static subscription.binding.ThumbnailBindingBase bind(@androidx.annotation.NonNull View root, @Nullable Object bindingComponent) {
        // The binding found for root under the thumbnail layout id is cast to this base type.
        return (subscription.binding.ThumbnailBindingBase)ViewDataBinding.bind(bindingComponent, root, ui.route.LayoutIds.thumbnail);
    }
}
