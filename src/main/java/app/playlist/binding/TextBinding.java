package app.playlist.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import listres.LayoutIds;

/**
 * Represents binding logic for a textual item view.
 */
public abstract class TextBinding extends ViewDataBinding {

    /**
     * The text view that is bound by this binding.
     */
    @NonNull
    public final TextView textView;

    /**
     * Assigns a layout using data binding.
     * @param bindingComponent Component used for binding.
     * @param view Inflated view to be bound.
     * @param localFieldCount Number of observed local fields.
     * @param textView Bound text view.
     */
    public TextBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        // localFieldCount sets how many observable slots the base class allocates.
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
    }

    /**
     * Binds the given view to an object of this class.
     * @param view The view to be bound.
     * @return The bound object.
     */
    public static TextBinding bindView(@NonNull View view) {
        // Uses the app-wide default component, which is null unless one was installed.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given view to an object of this class.
     * @param view The view to be bound.
     * @param bindingComponent Binding component.
     * @return The bound object.
     */
    @Deprecated
    public static TextBinding bindViewWithComponent(@NonNull View view, @NonNull Object bindingComponent) {
        // The view must come from textLayout; bind looks up the binding registered for that
        // layout.
        return bind(bindingComponent, view, LayoutIds.textLayout);
    }
}
