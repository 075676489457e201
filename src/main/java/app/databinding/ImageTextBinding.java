/*
 * Abstract base for an image-and-text layout with an icon and a text view. The static inflate
 * methods build a new view tree from imageTextLayout with no parent and return its binding, using
 * either the default component or the caller's.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fission.LayoutIds;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView textView;

    public static ImageTextBinding inflate(LayoutInflater _inflater) {
        return inflateWithComponent(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextBinding inflateWithComponent(LayoutInflater _inflater, Object _bindingComponent) {
        // A null parent with attachToParent false leaves the new root detached, so the caller must
        // add getRoot() to a view group.
        return ViewDataBinding.inflateInternal(_inflater, LayoutIds.imageTextLayout, null, false, _bindingComponent);
    }

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView iconView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }
}
