/*
 * Base for a thumbnail tile binding: an image view, a text view, an OperationItem and a selected
 * flag whose abstract setters a subclass implements. Lookups bind an existing root against
 * LayoutIds.thumbnailItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.music.LayoutIds;
import music.operation.OperationItem;

public abstract class ThumbnailItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView textView;
    public OperationItem mItem;
    /**
     * Boxed Boolean, so null is possible alongside true and false.
     */
    public Boolean mSelected;
    /**
     * Views arrive as image then text, matching the field order.
     */
    public ThumbnailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
    public abstract void setItem(@Nullable OperationItem item);
    public OperationItem getItem() { return mItem; }

    public abstract void setSelected(@Nullable Boolean selected);
    public Boolean getSelected() { return mSelected; }

    @NonNull
    public static ThumbnailItemBinding inflate(@NonNull android.view.View root) {
        // Binds the given root with the default component instead of inflating.
        return inflateInternal(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ThumbnailItemBinding inflateInternal(@NonNull android.view.View root, @Nullable Object bindingComponent) {
        // The cast holds only for roots built from the thumbnail item layout.
        return (ThumbnailItemBinding)bind(bindingComponent, root, LayoutIds.thumbnailItem);
    }

    public static ThumbnailItemBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
