/*
 * Abstract base for the thumbnail item layout. It keeps the two images, the constraint container
 * and the title taken from the inflated view, and offers static helpers that bind an existing view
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

public abstract class ThumbnailItemBinding extends ViewDataBinding {
    
    public final ImageView primaryImage;

    
    public final ImageView secondaryImage;

    
    public final ConstraintLayout itemContainer;

    
    public final TextView titleText;

    /**
     * The subclass decides which mapped view goes into each parameter; this constructor only
     * stores them.
     */
    public ThumbnailItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView primaryImage, ImageView secondaryImage, ConstraintLayout itemContainer, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.itemContainer = itemContainer;
        this.titleText = titleText;
    }

    
    /**
     * Delegates with the default component. The cast in the internal helper throws if the view's
     * layout is not the thumbnail item.
     */
    public static ThumbnailItemBinding bindThumbnailItem(View root) {
        return bindThumbnailItemInternal(root, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static ThumbnailItemBinding bindThumbnailItemInternal(View root, Object component) {
        return (ThumbnailItemBinding)bind(component, root, LayoutIdConstants.thumbnailItem);
    }
}
