/*
 * Abstract data-binding base that keeps final references to the views of one layout and a
 * view-model reference, so a generated subclass can fill them in and bind data. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then stores each
 * view as given. It binds no data itself.
 */
package risk.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.risk_impl.minimalist.MinimalistViewModel;

public abstract class MinimalistBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView leadingIcon;
    public final TextView titleText;
    public final ImageView trailingIcon;
    public final ImageView actionIcon;
    public final FlexboxLayout chipsLayout;
    public final EditText inputField;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Unlike the view fields, this is neither final nor set by the constructor, so it stays null
     * until something assigns it.
     */
    public MinimalistViewModel mViewModel;

    public MinimalistBinding(final Object bindingComponent, final View root, final int localFieldCount, final FrameLayout frameLayout, final ImageView leadingIcon, final TextView titleText, final ImageView trailingIcon, final ImageView actionIcon, final FlexboxLayout chipsLayout, final EditText inputField, final View dividerTop, final View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
        this.actionIcon = actionIcon;
        this.chipsLayout = chipsLayout;
        this.inputField = inputField;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
