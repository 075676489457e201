/*
 * Declares the abstract binding for the videoInfo layout. It exposes a thumbnail, title, channel
 * and meta text views and a separator view, with two variables: a title string and a video. Each
 * variable has a public field that its getter reads and an abstract setter left to an
 * implementation. bind resolves the binding for a view inflated from the videoInfo layout, using
 * the default component.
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
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo;

public abstract class VideoInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView channelView;
    @NonNull
    public final TextView metaView;
    /**
     * Typed as a plain View, so callers can only use generic View methods on it, such as
     * visibility, without a cast.
     */
    @NonNull
    public final View separatorView;

    /**
     * The title is held apart from mVideo, so it can be set on its own. Both are null until a
     * setter stores them.
     */
    public String mTitle;
    public IBusinessVideo mVideo;

    public VideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView thumbnail, TextView titleView, TextView channelView,
            TextView metaView, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.channelView = channelView;
        this.metaView = metaView;
        this.separatorView = separatorView;
    }

    public abstract void setTitle(@Nullable String ViewData);
    public String getTitle() { return mTitle; }

    public abstract void setVideo(@Nullable IBusinessVideo ViewData);
    public IBusinessVideo getVideo() { return mVideo; }

    @NonNull
    public static VideoInfoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoInfoBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must come from the videoInfo layout for the result to be this type.
        return (VideoInfoBinding)ViewDataBinding.bind(bindingComponent, view,
        app.music.LayoutIds.videoInfo);
    }
}
