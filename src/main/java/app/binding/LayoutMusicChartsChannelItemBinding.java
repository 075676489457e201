package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel;

import app.music.ColorIds;
import delegate.ImageBinder;
import res.DrawableLoader;

/**
 * Binding of layout_music_charts_channel_item (a row of the channel charts): avatar 1, name 2,
 * subscribers 3, rank 4, divider 5. The rank comes from the subtitle variable.
 */
public class LayoutMusicChartsChannelItemBinding extends ChartsChannelItemBinding {

    // bit 0: channel, bit 1: subtitle, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutMusicChartsChannelItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutMusicChartsChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (View) bindings[5]);
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IBusinessChannel channel = mChannel;
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBinder.loadRoundedInt(avatarView, channel == null ? null : channel.getImage(), 0, true,
                    DrawableLoader.getDrawable(avatarView.getContext(), ColorIds.placeholder),
                    DrawableLoader.getDrawable(avatarView.getContext(), ColorIds.placeholder));
            TextBindingAdapter.setText(nameView, channel == null ? null : channel.getTitle());
            TextBindingAdapter.setText(subscribersView, channel == null ? null : channel.getSubscriberCount());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(statsView, mSubtitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.channel == variableId) setChannel((IBusinessChannel) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }

    @Override
    public void setChannel(@Nullable IBusinessChannel channel) {
        mChannel = channel;
        dirty(0x1L, BR.channel);
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        mSubtitle = subtitle;
        dirty(0x2L, BR.subtitle);
    }

    private void dirty(long bit, int variableId) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }
}
