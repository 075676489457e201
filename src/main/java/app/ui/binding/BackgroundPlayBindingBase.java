/*
 * Abstract binding that holds a BackgroundPlayDialogViewModel in the public viewModel field. Each
 * subclass decides in setViewModel how a new model marks itself dirty and rebinds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.cydetro.tuber.ptoapp.player.background.search.BackgroundPlayDialogViewModel;

public abstract class BackgroundPlayBindingBase extends ViewDataBinding {
    public BackgroundPlayDialogViewModel viewModel;

    public BackgroundPlayBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(BackgroundPlayDialogViewModel backgroundPlayDialogViewModel);
}
