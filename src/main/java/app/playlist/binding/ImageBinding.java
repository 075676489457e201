package app.playlist.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import listres.LayoutIds;

/**
 * Represents binding logic for an image-based item view.
 */
public abstract class ImageBinding extends ViewDataBinding {

    /**
     * The image view that is bound by this binding.
     */
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Assigns a layout using data binding.
     *
     * @param bindingComponent Component used for binding
     * @param view Inflated view to be bound
     * @param localFieldCount Number of observed local fields
     * @param imageView Bound image view
     */
    public ImageBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView imageView) {
        // localFieldCount sets how many observable slots the base class allocates for this
        // binding.
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Binds the given view to an object of this class.
     *
     * @param view The view to be bound.
     * @return The bound object.
     */
    public static ImageBinding bindView(@NonNull View view) {
        // Uses the app-wide default component, which is null unless one was installed.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given view to an object of this class.
     *
     * @param view The view to be bound.
     * @param bindingComponent Binding component
     * @return The bound object.
     */
    @Deprecated
    public static ImageBinding bindViewWithComponent(@NonNull View view, @NonNull Object bindingComponent) {
        // The view must come from imageLayout; bind looks up the binding registered for that
        // layout.
        return bind(bindingComponent, view, LayoutIds.imageLayout);
    }
}
