/*
 * Abstract base binding for a banner row with an icon and two divider views. It holds the nullable
 * text variable that a subclass's setText stores and renders.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BannerIconBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final View divider;
    public final View divider2;

    @Nullable
    public String text; // BindingVariables.title

    /**
     * The three views come from the subclass's mapBindings result and stay fixed for the life of
     * the binding.
     */
    public BannerIconBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, View divider, View divider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.divider2 = divider2;
    }

    // Abstract methods

    public abstract void setText(@Nullable String text);

}
