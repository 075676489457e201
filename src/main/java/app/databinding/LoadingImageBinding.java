/*
 * Abstract binding for an image with a progress bar, holding a load state and a click listener
 * that subclasses apply through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import ui.state.LoadState;

public abstract class LoadingImageBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final ProgressBar progressBar;

    /**
     * Starts null; getImageModel returns it exactly as stored.
     */
    protected LoadState imageModel;

    protected View.OnClickListener clickListener;

    public LoadingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imageView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public abstract void setImageModel(LoadState imageModel);
    public LoadState getImageModel() { return imageModel; }

    public abstract void setClickListener(View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() { return clickListener; }
}
