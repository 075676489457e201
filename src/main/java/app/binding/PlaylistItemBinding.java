/*
 * Base for a playlist row binding: avatar and thumbnail images, title and description text, plus a
 * playlist and a selected flag whose abstract setters a subclass implements. Lookups bind an
 * existing root against LayoutIds.playlistItem.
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

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist;

public abstract class PlaylistItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView titleView;
    public IBusinessPlaylist mPlaylist;
    /**
     * Boxed flag, so it can be null as well as true or false.
     */
    public Boolean mSelected;
    /**
     * Argument order is avatar, thumbnail, description, title; each pair shares a type, so a swap
     * compiles but wires the wrong view.
     */
    public PlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public abstract void setPlaylist(@Nullable IBusinessPlaylist playlist);
    public IBusinessPlaylist getPlaylist() { return mPlaylist; }

    public abstract void setSelected(@Nullable Boolean selected);
    public Boolean getSelected() { return mSelected; }

    @NonNull
    public static PlaylistItemBinding inflate(@NonNull android.view.View root) {
        // Despite the name, binds the given root with the default component.
        return inflateInternal(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlaylistItemBinding inflateInternal(@NonNull android.view.View root, @Nullable Object bindingComponent) {
        // The cast assumes the root was built from the playlist item layout.
        return (PlaylistItemBinding)bind(bindingComponent, root, LayoutIds.playlistItem);
    }

    public static PlaylistItemBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
