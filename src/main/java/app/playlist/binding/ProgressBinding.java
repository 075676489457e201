package app.playlist.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import listres.LayoutIds;
import playlist.model.VideoDelegate;

/**
 * Represents binding logic for loading state item views.
 */
public abstract class ProgressBinding extends ViewDataBinding {

    /**
     * Root view for loading state progress bar.
     */
    @NonNull
    public final ConstraintLayout libListLoadingStateProgressBar;

    /**
     * Loading state error icon.
     */
    @NonNull
    public final AppCompatImageView libListLoadingStateImageBroken;

    /**
     * Loading state refresh icon.
     */
    @NonNull
    public final AppCompatImageView libListLoadingStateIconReset;

    /**
     * Loading state progress.
     */
    @NonNull
    public final ProgressBar libListLoadingStateProgress;

    /**
     * Progress message.
     */
    @NonNull
    public final TextView libListLoadingStateMessage;

    /**
     * Presenter logic for this binding.
     */
    @Nullable
    public VideoDelegate presenter;

    /**
     * Assigns a layout using data binding.
     * @param bindingComponent Component used for binding
     * @param view Inflated view to be bound
     * @param localFieldCount Number of observed local fields
     * @param rootLayout Root layout for this view
     * @param errorIcon Loading state error icon
     * @param refreshIcon Loading state refresh icon
     * @param progressBar Loading state progress bar
     * @param progressLabel Loading state progress label message
     */
    public ProgressBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, AppCompatImageView errorIcon, AppCompatImageView refreshIcon, ProgressBar progressBar, TextView progressLabel) {
        // Argument order decides each field; errorIcon and refreshIcon share a type, so swapping
        // them still compiles and binds the wrong icon.
        super(bindingComponent, view, localFieldCount);
        // The root layout is stored under the progress-bar name; the actual ProgressBar is the
        // separate progressBar argument.
        this.libListLoadingStateProgressBar = rootLayout;
        this.libListLoadingStateImageBroken = errorIcon;
        this.libListLoadingStateIconReset = refreshIcon;
        this.libListLoadingStateProgress = progressBar;
        this.libListLoadingStateMessage = progressLabel;
    }

    /**
     * Binds the given view to an object of this class.
     *
     * @param view The view to be bound.
     * @return The bound object.
     */
    public static ProgressBinding bindView(@NonNull View view) {
        // Uses the app-wide default component, which is null unless one was installed.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given view to an object of this class.
     *
     * @param view The view to be bound.
     * @param bindingComponent Binding component.
     * @return The bound object.
     */
    @Deprecated
    public static ProgressBinding bindViewWithComponent(@NonNull View view, @NonNull Object bindingComponent) {
        // The view must come from progressLayout; bind looks up the binding registered for that
        // layout.
        return bind(bindingComponent, view, LayoutIds.progressLayout);
    }

    /**
     * Sets the presenter logic.
     * @param presenter Presenter logic.
     */
    public abstract void setPresenter(@Nullable VideoDelegate presenter);
}
