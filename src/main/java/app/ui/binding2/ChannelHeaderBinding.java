package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.module.channel_impl.ChannelEventListener;

import channel.items2.ChannelPageVideoItem;

/**
 * Base for the channel header binding. The five views are fixed at construction, while
 * layoutState, eventListener, lanvoTixTransmit and headerBinding start unset. Nothing here
 * assigns them or requests a rebind when they change.
 */
public abstract class ChannelHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatImageView actionView;

    public final ProgressBar progressBar;

    public final TextView titleView;

    public final TextView subtitleView;

    public int layoutState;

    public ChannelEventListener eventListener;

    public ILanvoTixTransmit lanvoTixTransmit;

    public ChannelPageVideoItem headerBinding;

    public ChannelHeaderBinding(
            Object obj,
            View root,
            int localFieldCount,
            AppCompatImageView iconView,
            AppCompatImageView actionView,
            ProgressBar progressBar,
            TextView titleView,
            TextView subtitleView
    ) {
        super(obj, root, localFieldCount);
        this.iconView = iconView;
        this.actionView = actionView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
