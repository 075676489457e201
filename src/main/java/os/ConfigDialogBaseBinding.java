/*
 * Holds the nine dialog views and the view model as public fields. ConfigDialogBinding fills the
 * views from its mapped view array through the constructor. That subclass's setViewModel alone
 * writes mViewModel, which its binding pass and click handler then read.
 */
package os;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.config_dialog_impl.config_dialog.ConfigDialogViewModel;

public abstract class ConfigDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final View divider;

    /**
     * Stays null until setViewModel runs; readers check for null and skip the model.
     */
    public ConfigDialogViewModel mViewModel;

    /**
     * Views arrive in the order the subclass takes them from its bindings array; the local field
     * count sizes the observer slots in the superclass.
     */
    public ConfigDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton,
                                   ImageView icon, ConstraintLayout container, ProgressBar progressBar, TextView primaryText,
                                   TextView secondaryText, TextView tertiaryText, TextView detailText, @NonNull View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.icon = icon;
        this.container = container;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.detailText = detailText;
        this.divider = divider;
    }

}
