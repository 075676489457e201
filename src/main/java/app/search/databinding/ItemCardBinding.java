/*
 * Abstract base for the item card layout. It keeps the two images, the constraint container and
 * the title taken from the inflated view, and offers static helpers that bind an existing view
 * with the default component.
 */
package app.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import res.LayoutIdConstants;

import androidx.databinding.DataBindingUtil;

public abstract class ItemCardBinding extends ViewDataBinding {
    
    public final ImageView cardPrimaryImage;

    
    public final ImageView cardSecondaryImage;

    
    public final ConstraintLayout cardContainer;

    
    public final TextView cardTitleText;

    /**
     * The subclass decides which mapped view goes into each parameter; this constructor only
     * stores them.
     */
    public ItemCardBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView cardPrimaryImage, ImageView cardSecondaryImage, ConstraintLayout cardContainer, TextView cardTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardPrimaryImage = cardPrimaryImage;
        this.cardSecondaryImage = cardSecondaryImage;
        this.cardContainer = cardContainer;
        this.cardTitleText = cardTitleText;
    }

    
    /**
     * Delegates with the default component. The cast in the internal helper throws if the view's
     * layout is not the item card.
     */
    public static ItemCardBinding bindItemCard(View root) {
        return bindItemCardInternal(root, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static ItemCardBinding bindItemCardInternal(View root, Object component) {
        return (ItemCardBinding)bind(component, root, LayoutIdConstants.itemCard);
    }
}
