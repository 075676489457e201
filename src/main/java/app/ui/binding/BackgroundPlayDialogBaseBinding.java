/*
 * Abstract data binding base for a dialog. It keeps final references to an icon, a title, a
 * subtitle and a close view, which a subclass supplies from the mapped layout, plus a view model
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.cydetro.tuber.ptoapp.player.background.search.BackgroundPlayDialogViewModel;

public abstract class BackgroundPlayDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView closeView;


    public BackgroundPlayDialogViewModel viewModel;

    public BackgroundPlayDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView, TextView closeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.closeView = closeView;
    }

    /**
     * Takes a nullable model; BackgroundPlayDialogBinding stores it in viewModel and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable BackgroundPlayDialogViewModel viewModel);
}
