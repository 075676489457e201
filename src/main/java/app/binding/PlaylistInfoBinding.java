/*
 * Declares the abstract binding for the playlistInfo layout. It exposes the thumbnail, avatar,
 * title and subtitle views and one playlist variable. Implementations supply setPlaylist.
 * getPlaylist only returns the stored field. bind attaches this type to a view that was already
 * inflated, using the default component.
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist;

public abstract class PlaylistInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Stays null until an implementation's setPlaylist stores a value. The getter returns whatever
     * was stored last.
     */
    public IBusinessPlaylist mPlaylist;

    /**
     * Only stores the four views. Root handling and rebind scheduling belong to ViewDataBinding
     * and the subclass.
     */
    public PlaylistInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView thumbnail, AppCompatImageView avatar, TextView titleView,
            TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.avatar = avatar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setPlaylist(@Nullable IBusinessPlaylist ViewData);
    public IBusinessPlaylist getPlaylist() { return mPlaylist; }

    @NonNull
    public static PlaylistInfoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaylistInfoBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be inflated from the playlistInfo layout for the lookup to return this
        // type, or the cast will not hold.
        return (PlaylistInfoBinding)ViewDataBinding.bind(bindingComponent, view,
        app.music.LayoutIds.playlistInfo);
    }
}
