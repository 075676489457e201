/*
 * Base binding that exposes one ProgressBar and a BackgroundPlayDialogViewModel variable.
 * Subclasses implement setViewModel, which is the way callers hand in the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.cydetro.tuber.ptoapp.player.background.search.BackgroundPlayDialogViewModel;

public abstract class LoadingBarBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public BackgroundPlayDialogViewModel viewModel;

    public LoadingBarBinding(Object obj, View view, int i, ProgressBar progressBar) {
        super(obj, view, i);
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(BackgroundPlayDialogViewModel dZViewModel);
}
