package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo;

import app.music.ColorIds;
import app.music.DimenIds;
import delegate.ImageBinder;
import res.DrawableLoader;

/**
 * Binding of layout_music_charts_song_item (a row of the song charts): thumbnail 1, title 2,
 * channel 3, rank 4, separator 5. The rank comes from the title variable.
 */
public class LayoutMusicChartsSongItemBinding extends VideoInfoBinding {

    // bit 0: video, bit 1: title, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutMusicChartsSongItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutMusicChartsSongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        IBusinessVideo video = mVideo;
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBinder.loadRoundedFloat(thumbnail, video == null ? null : video.getThumbnailUrl(),
                    thumbnail.getResources().getDimension(DimenIds.imageRadius), false,
                    DrawableLoader.getDrawable(thumbnail.getContext(), ColorIds.videoPlaceholder),
                    DrawableLoader.getDrawable(thumbnail.getContext(), ColorIds.videoPlaceholder));
            TextBindingAdapter.setText(titleView, video == null ? null : video.getTitle());
            TextBindingAdapter.setText(channelView, video == null ? null : video.getChannelName());
        }
        if ((dirtyFlags & 0xAL) != 0) {
            TextBindingAdapter.setText(metaView, mTitle);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.video == variableId) setVideo((IBusinessVideo) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else return false;
        return true;
    }

    @Override
    public void setVideo(@Nullable IBusinessVideo video) {
        mVideo = video;
        dirty(0x1L, BR.video);
    }

    @Override
    public void setTitle(@Nullable String title) {
        mTitle = title;
        dirty(0x2L, BR.title);
    }

    private void dirty(long bit, int variableId) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }
}
