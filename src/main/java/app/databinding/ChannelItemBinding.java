package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.proxy.ChannelProxy;
import app.res.ColorIds;
import app.res.StringIds;
import delegate.ImageBinder;
import free.tube.premium.dzapk.R;

/** Binding of the list's channel row (layout channel_item): avatar, name, subscribers and videos, subscribe. */
public class ChannelItemBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvSubscribe;

    public ChannelProxy mChannel;
    public int mPosition;
    private boolean dirty = true;

    public ChannelItemBinding(View root) {
        super(null, root, 0);
        ivAvatar = root.findViewById(R.id.ivAvatar);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvSubtitle = root.findViewById(R.id.tvSubtitle);
        tvSubscribe = root.findViewById(R.id.tvSubscribe);
        setRootTag(root);
    }

    public static ChannelItemBinding bind(View view) {
        return new ChannelItemBinding(view);
    }

    public void setChannel(ChannelProxy channel) {
        mChannel = channel;
        invalidateAll();
        executePendingBindings();
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        ChannelProxy channel = mChannel;
        if (channel == null) return;
        tvTitle.setText(channel.getTitle());
        tvSubtitle.setText(channel.getSubscriberCount() + " · " + channel.getVideoCount());
        ImageBinder.loadAvatar(ivAvatar, channel.getImage());
        tvSubscribe.setText(channel.getHaveSubscribed() ? StringIds.subscribed : StringIds.subscribe);
        tvSubscribe.setTextColor(getColorFromResource(tvSubscribe, channel.getHaveSubscribed() ? ColorIds.subscribedText : ColorIds.subscribeText));
    }

    @Override
    public void invalidateAll() {
        dirty = true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
