/*
 * Base for a small video card binding: avatar and thumbnail images, title and description texts,
 * plus a video and a selected flag whose abstract setters a subclass implements.
 * VideoItemBindingImpl in this package is one such subclass. Lookups bind an existing root against
 * LayoutIds.videoItem.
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

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo;

public abstract class SmallCardVideoItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView titleView;
    public IBusinessVideo mVideo;
    /**
     * Boxed, so it may be null as well as true or false.
     */
    public Boolean mSelected;
    /**
     * Order is avatar, thumbnail, description, title; same-typed pairs would compile if swapped
     * but show data in the wrong views.
     */
    public SmallCardVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatarView
        , AppCompatImageView thumbnailView
        , TextView descView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.thumbnailView = thumbnailView;
        this.descView = descView;
        this.titleView = titleView;
    }
    public abstract void setVideo(@Nullable IBusinessVideo video);
    public IBusinessVideo getVideo() { return mVideo; }

    public abstract void setSelected(@Nullable Boolean selected);
    public Boolean getSelected() { return mSelected; }

    @NonNull
    public static SmallCardVideoItemBinding inflate(@NonNull android.view.View root) {
        // Binds the given root with the default component; no inflation takes place.
        return inflateInternal(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SmallCardVideoItemBinding inflateInternal(@NonNull android.view.View root, @Nullable Object bindingComponent) {
        return (SmallCardVideoItemBinding)bind(bindingComponent, root, LayoutIds.videoItem);
    }

    public static SmallCardVideoItemBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
