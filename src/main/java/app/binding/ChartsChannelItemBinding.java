/*
 * Holds the views of a chart channel row and two values for it, a channel and a subtitle, whose
 * abstract setters a subclass implements. The static entry points attach a binding to an existing
 * root view, either directly or checked against the chartsChannelItem layout id.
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

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel;

public abstract class ChartsChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView statsView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subscribersView;
    public IBusinessChannel mChannel;
    public String mSubtitle;
    /**
     * Subclasses must pass the views in this order, with subscribers before stats, which differs
     * from the field order; both are TextView, so a swap would still compile but fill the wrong
     * view.
     */
    public ChartsChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatarView
        , TextView nameView
        , TextView subscribersView
        , TextView statsView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.subscribersView = subscribersView;
        this.statsView = statsView;
        this.divider = divider;
    }
    public abstract void setChannel(@Nullable IBusinessChannel channel);
    public IBusinessChannel getChannel() { return mChannel; }

    public abstract void setSubtitle(@Nullable String subtitle);
    public String getSubtitle() { return mSubtitle; }

    /**
     * Despite its name, this inflates nothing: it binds the already-built root view, using the
     * default binding component.
     */
    @NonNull
    public static ChartsChannelItemBinding inflate(@NonNull android.view.View root) {
        return inflateInternal(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChartsChannelItemBinding inflateInternal(@NonNull android.view.View root, @Nullable Object bindingComponent) {
        return (ChartsChannelItemBinding)bind(bindingComponent, root, LayoutIds.chartsChannelItem);
    }

    /**
     * DataBindingUtil.bind reuses a binding already attached to the view or creates one from the
     * view's layout tag.
     */
    public static ChartsChannelItemBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
