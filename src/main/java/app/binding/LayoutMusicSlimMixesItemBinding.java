package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem;

import app.music.ColorIds;
import app.music.DimenIds;
import app.ui3.ViewKt;
import delegate.ImageBinder;
import res.DrawableLoader;

/**
 * Binding of layout_music_slim_mixes_item (a mix in a slim shelf): thumbnail 1, title 2, channel 3,
 * rank 4, divider 5. The rank comes from the description variable; expanded marks the last row.
 */
public class LayoutMusicSlimMixesItemBinding extends SlimMixesItemBinding {

    // bit 0: item, bit 1: description, bit 2: expanded, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutMusicSlimMixesItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutMusicSlimMixesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        IBusinessMixesItem mix = item;
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBinder.loadRoundedFloat(thumbnail, mix == null ? null : mix.getImage(),
                    thumbnail.getResources().getDimension(DimenIds.imageRadius), false,
                    DrawableLoader.getDrawable(thumbnail.getContext(), ColorIds.placeholder),
                    DrawableLoader.getDrawable(thumbnail.getContext(), ColorIds.placeholder));
            TextBindingAdapter.setText(title, mix == null ? null : mix.getTitle());
            TextBindingAdapter.setText(subtitle, mix == null ? null : mix.getChannelName());
        }
        if ((dirtyFlags & 0xAL) != 0) {
            TextBindingAdapter.setText(count, description);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            ViewKt.setTags(getRoot(), null, null, expanded);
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
        if (BR.item == variableId) setItem((IBusinessMixesItem) variable);
        else return false;
        return true;
    }

    @Override
    public void setItem(@Nullable IBusinessMixesItem item) {
        this.item = item;
        dirty(0x1L, BR.item);
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        dirty(0x2L, 0);
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        dirty(0x4L, 0);
    }

    private void dirty(long bit, int variableId) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }
}
