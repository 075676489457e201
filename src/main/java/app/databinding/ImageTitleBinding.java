/*
 * Abstract base for a layout with an icon and title and subtitle texts. The static bind methods
 * resolve the binding for an already inflated root through the layout id imageTitleLayout, with
 * either the default component or a given one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fission.LayoutIds;

public abstract class ImageTitleBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public static ImageTitleBinding bind(View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTitleBinding bind(View _root, Object _bindingComponent) {
        // The cast throws ClassCastException if the view resolves to a binding class outside this
        // hierarchy.
        return (ImageTitleBinding) ViewDataBinding.bind(_bindingComponent, _root, LayoutIds.imageTitleLayout);
    }

    public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
