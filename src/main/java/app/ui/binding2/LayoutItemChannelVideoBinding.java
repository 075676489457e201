package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.module.channel_impl.ChannelEventListener;

import callback.BindingClickListener;
import channel.BR;
import channel.databinding.ChannelVideoBinding;
import channel.items2.ChannelPageVideoItem;
import delegate.ImageBinder;

/**
 * Binding of layout_item_channel_video. Slots: 0 the root (row click), 1 thumbnail, 2 duration,
 * 3 title, 4 description, 5 more button.
 */
public class LayoutItemChannelVideoBinding extends ChannelVideoBinding implements BindingClickListener.ClickListener {
    private final View.OnClickListener itemClickListener = new BindingClickListener(this, 1);
    private final View.OnClickListener moreClickListener = new BindingClickListener(this, 2);
    private long mDirtyFlags = -1L;

    public LayoutItemChannelVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutItemChannelVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5]);
        root.setTag(null);
        thumbnail.setTag(null);
        duration.setTag(null);
        title.setTag(null);
        description.setTag(null);
        moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ChannelPageVideoItem item) {
        mItem = item;
        dirty(0x1L, BR.item);
    }

    @Override
    public void setListener(@Nullable ChannelEventListener listener) {
        mListener = listener;
        dirty(0x2L, BR.listener);
    }

    @Override
    public void setTransmit(@Nullable ILanvoTixTransmit transmit) {
        mTransmit = transmit;
        dirty(0x4L, BR.transmit);
    }

    private void dirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((ChannelPageVideoItem) variable);
        } else if (BR.listener == variableId) {
            setListener((ChannelEventListener) variable);
        } else if (BR.transmit == variableId) {
            setTransmit((ILanvoTixTransmit) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelPageVideoItem item = mItem;
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBinder.INSTANCE.loadVideoThumbnail(thumbnail, item == null ? null : item.getThumbnailUrl());
            TextViewBindingAdapter.setText(duration, item == null ? null : item.getDuration());
            TextViewBindingAdapter.setText(title, item == null ? null : item.getTitle());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            getRoot().setOnClickListener(itemClickListener);
            moreButton.setOnClickListener(moreClickListener);
        }
    }

    @Override
    public void onClick(int sourceId, View view) {
        ChannelPageVideoItem item = mItem;
        ChannelEventListener listener = mListener;
        if (item == null || listener == null || mTransmit == null) {
            return;
        }
        if (sourceId == 1) {
            listener.onVideoItemClick(view, item, mTransmit);
        } else {
            listener.onVideoMoreItemClick(view, item, mTransmit);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
}
