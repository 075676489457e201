/*
 * Holds the view references of a background-play dialog layout: three nested bindings, a
 * thumbnail, four text views and a divider, plus a BackgroundPlayDialogViewModel variable. The
 * constructor only stores the references it is handed; subclasses supply them and do the binding
 * work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.cydetro.tuber.ptoapp.player.background.search.BackgroundPlayDialogViewModel;

public abstract class DialogBackgroundPlaySearchingBinding extends ViewDataBinding {
    public final BackgroundPlayBindingBase includedLayout;
    public final LoadingBarBinding progressBinding;
    public final BackgroundPlayDialogBaseBinding includedBinding;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView durationView;
    public final TextView statusView;
    public final View divider;
    /**
     * Not set by anything shown here and not read by this class.
     */
    public BackgroundPlayDialogViewModel viewModel;

    public DialogBackgroundPlaySearchingBinding(Object object, View view, int i, BackgroundPlayBindingBase backgroundPlayBindingBase, LoadingBarBinding loadingBarBinding, BackgroundPlayDialogBaseBinding backgroundPlayDialogBaseBinding, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view2) {
        // object, view and i pass straight to ViewDataBinding, where i is the number of observed
        // fields.
        super(object, view, i);
        this.includedLayout = backgroundPlayBindingBase;
        this.progressBinding = loadingBarBinding;
        this.includedBinding = backgroundPlayDialogBaseBinding;
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.durationView = textView3;
        this.statusView = textView4;
        this.divider = view2;
    }
}
