/*
 * Abstract binding for a compact mixes-item row with a thumbnail, title, subtitle, count text and
 * a divider. It also holds three bound variables: the item, a description string and an expanded
 * flag. The subclass supplies the setters, and the getters here return the stored fields, which
 * stay null until set. The static helpers bind an already inflated view as the slimMixesItem
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem;

import app.music.LayoutIds;

public abstract class SlimMixesItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView count;
    @NonNull
    public final View divider;
    @Nullable
    protected IBusinessMixesItem item;
    @Nullable
    protected String description;
    /**
     * A boxed Boolean, so an unset value (null) stays distinct from false.
     */
    @Nullable
    protected Boolean expanded;

    /**
     * The arguments after the int are stored in order as thumbnail, title, subtitle, count and
     * divider, so callers must pass the views in that order.
     */
    public SlimMixesItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView,
                             TextView textView, TextView textView2, TextView textView3,
                             View view2) {
        super(obj, view, i);
        this.thumbnail = appCompatImageView;
        this.title = textView;
        this.subtitle = textView2;
        this.count = textView3;
        this.divider = view2;
    }

    public static SlimMixesItemBinding inflate(@NonNull View view) {
        return inflateInternal(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SlimMixesItemBinding inflateInternal(@NonNull View view,
                                                    @Nullable Object obj) {
        // Binds the view as the slimMixesItem layout through the given component; a null component
        // is passed through unchanged.
        return (SlimMixesItemBinding) ViewDataBinding.bind(obj, view,
                LayoutIds.slimMixesItem);
    }

    public abstract void setExpanded(@Nullable Boolean expanded);
    public Boolean getExpanded() { return expanded; }

    public abstract void setItem(@Nullable IBusinessMixesItem iBusinessMixesItem);
    public IBusinessMixesItem getItem() { return item; }

    public abstract void setDescription(@Nullable String description);
    public String getDescription() { return description; }

    public static SlimMixesItemBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
