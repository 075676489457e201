/*
 * Updates a playlist row from two inputs. setPlaylist and setSelected each store a value, set
 * their own dirty bit and schedule a rebind; executeBindings then applies only the parts whose
 * bits are set. The playlist drives a rounded thumbnail load and the title and description texts,
 * and the selected flag goes onto the root layout through ViewKt.setTags.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextBindingAdapter;
import app.music.BindingIds;
import app.music.ColorIds;
import app.music.DimenIds;
import app.music.OptionDialogTitleId;
import app.ui3.ViewKt;
import delegate.ImageBinder;
import res.DrawableLoader;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist;

public class PlaylistItemBindingImpl extends PlaylistItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The avatar has no binding expression, so it is found by id into slot 4 and its tag is
        // left alone.
        sViewsWithIds.put(OptionDialogTitleId.avatar, 4);
    }
    // bit 0: playlist, bit 1: selected, bit 2: invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public PlaylistItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, thumbnail 1, title 2, description 3, avatar 4, matching the casts
        // in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.thumbnailView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The flags field starts at -1; this leaves only the invalidate-all bit 0x4 and schedules
        // the first full pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IBusinessPlaylist playlist = mPlaylist;
        Boolean selected = mSelected;
        String playlistTitle = null;
        String playlistImage = null;
        String playlistDesc = null;

        // 0x5 is the playlist bit plus invalidate-all. Example: after only setSelected the flags
        // are 0x2, so 0x2 & 0x5 is 0 and the text and image work is skipped, while 0x2 & 0x6 is 2
        // and only the tags are updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null playlist leaves title, image and description null, and those nulls are still
            // passed on to the views below.
            if (playlist != null) {
                playlistTitle = playlist.getTitle();
                playlistImage = playlist.getImage();
                playlistDesc = playlist.getDesc();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageView thumbnail = this.thumbnailView;
            // getDimension returns the radius resolved to pixels as a float.
            float radius = thumbnail.getResources().getDimension(DimenIds.imageRadius);
            Context context = this.thumbnailView.getContext();
            int placeholder = ColorIds.placeholder;
            // The placeholder color resource is resolved twice, once for each of the last two
            // drawable arguments.
            ImageBinder.loadRoundedFloat(thumbnail, playlistImage, radius, false, DrawableLoader.getDrawable(context, placeholder), DrawableLoader.getDrawable(this.thumbnailView.getContext(), placeholder));
            TextBindingAdapter.setText(this.descView, playlistDesc);
            TextBindingAdapter.setText(this.titleView, playlistTitle);
        }
        // 0x6 is the selected bit plus invalidate-all, so the tag update runs on a full refresh or
        // a new selected value.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewKt.setTags(this.mboundView0, null, null, selected);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setPlaylist((com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist) variable);
        }
        else if (BindingIds.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylist(@Nullable com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist Playlist) {
        this.mPlaylist = Playlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }
}
