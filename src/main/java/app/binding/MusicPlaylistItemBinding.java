/*
 * Binds one playlist to a row layout, showing its image in the avatar view and its title and
 * description in two text views. setPlaylist and invalidateAll set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the object's lock. If either
 * bit was set, it reads the playlist and pushes its values into the views. The lock guards only
 * the flag word; the playlist field is written outside it.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist;

import app.music.BindingIds;
import app.music.ColorIds;
import app.music.DimenIds;
import app.music.OptionDialogTitleId;
import delegate.ImageBinder;

public class MusicPlaylistItemBinding extends PlaylistInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the thumbnail view id to slot 4 of the array that mapBindings fills, so that view is
     * located by its id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(OptionDialogTitleId.thumbnail, 4);
    }

    @NonNull
    public final ConstraintLayout root;
    /**
     * Bit 1 marks a new playlist and bit 2 a full invalidation. The starting value of -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public MusicPlaylistItemBinding(@NonNull androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots are requested, which covers the highest index the other constructor reads, 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDES,
                VIEWS_WITH_IDS));
    }

    public MusicPlaylistItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view,
                                    Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[4],
                (AppCompatImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);

        // After the views are taken from the array, their tags are cleared, and setRootTag then
        // ties the root view to this binding.
        avatar.setTag(null);
        root = (ConstraintLayout) objArr[0];
        root.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings fills all three views even if
        // setPlaylist has not been called yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj,
                                 int fieldId) {
        return false;
    }

    @Override
    public void setPlaylist(@Nullable IBusinessPlaylist iBusinessPlaylist) {
        this.mPlaylist = iBusinessPlaylist;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.playlist);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Context context;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IBusinessPlaylist iBusinessPlaylist = this.mPlaylist;
        String image = null;
        // Mask 3 covers both bits, so either a new playlist (1) or a full invalidation (2)
        // triggers the update.
        long changedFlags = dirtyFlags & 3L;
        String title = null;
        String description = null;
        // With a null playlist the three values stay null, so the image call receives null and
        // both text views are set from null.
        if (changedFlags != 0 && iBusinessPlaylist != null) {
            title = iBusinessPlaylist.getTitle();
            image = iBusinessPlaylist.getImage();
            description = iBusinessPlaylist.getDesc();
        }
        if (changedFlags != 0) {
            ImageView avatar = this.avatar;
            // The avatar size dimension is read as a float in pixels. It is passed on together
            // with the same placeholder drawable in both trailing arguments.
            float dimension = avatar.getResources().getDimension(DimenIds.avatarSize);
            context = this.avatar.getContext();
            int placeholder = ColorIds.placeholder;
            ImageBinder.loadRoundedFloat(avatar, image, dimension, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(context, placeholder),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, description);
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the playlist variable id is accepted. Any other id returns false, so the caller
        // knows that variable is not part of this layout.
        if (BindingIds.playlist == i) {
            setPlaylist((IBusinessPlaylist) obj);
        } else {
            return false;
        }
        return true;
    }
}
