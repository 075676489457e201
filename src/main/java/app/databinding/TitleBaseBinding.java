/*
 * Abstract data binding base holding a title TextView and a public titleText string; the concrete
 * subclass implements setTitle.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView titleView;
    // variables
    public java.lang.String titleText;

    public TitleBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setTitle(java.lang.String Title);

}
