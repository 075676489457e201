/*
 * Declares the abstract binding for the thumbnailItem layout: a thumbnail image view and a title
 * text view, plus a nullable selected flag and an OperationItem. Subclasses must implement both
 * setters. bind attaches this type to a view that was already inflated, using the default binding
 * component.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.music.res;
import music.operation.OperationItem;

public abstract class OperationMixesItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final TextView titleView;

    /**
     * Plain public fields that the getters read. Only the abstract setters also mark a value dirty
     * and request a rebind, so writing a field directly schedules no view update.
     */
    public Boolean mSelected;
    public OperationItem mItem;

    public OperationMixesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView thumbnail, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
    }

    public abstract void setSelected(@Nullable Boolean ViewData);
    public Boolean getSelected() { return mSelected; }

    public abstract void setItem(@Nullable OperationItem ViewData);
    public OperationItem getItem() { return mItem; }

    @NonNull
    public static OperationMixesItemBinding bind(@NonNull View view) {
        // Delegates with the default component, so callers that never set a custom component can
        // use this overload.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OperationMixesItemBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Resolves the binding through the thumbnailItem layout id and casts the result. The view
        // must come from that layout for the cast to this type to hold.
        return (OperationMixesItemBinding)ViewDataBinding.bind(bindingComponent, view,
        app.music.LayoutIds.thumbnailItem);
    }
}
