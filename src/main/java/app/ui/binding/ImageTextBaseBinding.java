/*
 * Abstract data-binding base that keeps an ImageView and a TextView passed in by a subclass
 * constructor, plus three public variable fields: a MainBottomTabEntity, an item event handler
 * over it, and an enabled flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;
import app.maintab.MainBottomTabEntity;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean enabled;
    public MainBottomTabEntity viewModel;
    public ItemEventHandler<MainBottomTabEntity> viewModelLiveData;

    public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView2, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView2;
        this.textView = textView2;
    }
}
