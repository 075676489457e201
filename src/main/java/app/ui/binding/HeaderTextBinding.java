/*
 * Gives typed access to a section header made of a LinearLayout and a text view, bound to an
 * already inflated view. The one-argument bind supplies the library's default component and defers
 * to the two-argument form.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

/**
 * Abstract base whose two view fields are fixed at construction.
 */
public abstract class HeaderTextBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final AppCompatTextView headerText;

    /**
     * The parameter names differ from the fields: viewLine is stored as headerLayout and title as
     * headerText.
     */
    public HeaderTextBinding(Object component, View root, int variable,
                             LinearLayout viewLine,
                             AppCompatTextView title) {
        super(component, root, variable);
        this.headerLayout = viewLine;
        this.headerText = title;
    }

    /**
     * Uses DataBindingUtil's default binding component.
     */
    public static HeaderTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static HeaderTextBinding bind(@NonNull View view, Object component) {
        // Binds the view against layout R.layout.item_video_detail_desc_section and casts the result to this type. The result
        // may be null, as the annotation marks.
        return (HeaderTextBinding) ViewDataBinding.bind(component, view, R.layout.item_video_detail_desc_section);
    }

}
