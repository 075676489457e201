/*
 * Abstract data binding base for a card layout that exposes its root ConstraintLayout, its icon
 * ImageView and its title TextView as final fields, each assigned once from the views a concrete
 * subclass passes to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;

    public CardBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.cardLayout = cardLayout;
        this.titleView = titleView;
    }

}
