/*
 * Abstract binding holding three final views: an icon ImageView, a description AppCompatTextView
 * and a title TextView. The constructor sets them once, for subclasses and callers to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDescriptionBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final AppCompatTextView descriptionView;
    public final TextView titleView;

    public TitleDescriptionBindingBase(Object obj, View view, int i, ImageView imageView, AppCompatTextView appCompatTextView, TextView textView) {
        super(obj, view, i);
        this.iconView = imageView;
        this.descriptionView = appCompatTextView;
        this.titleView = textView;
    }
}
