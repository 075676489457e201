/*
 * Fills a small video card from an IBusinessVideo and a selected flag, implementing
 * SmallCardVideoItemBinding. setVideo and setSelected store their value, set a dirty bit and
 * schedule a rebind; executeBindings applies only what those bits cover. The video feeds a rounded
 * thumbnail load with the video placeholder color and the title and description texts, and the
 * selected flag goes onto the root through ViewKt.setTags.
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

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo;

public class VideoItemBindingImpl extends SmallCardVideoItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The avatar carries no binding tag, so it is found by id into slot 4 and is not bound to
        // any value.
        sViewsWithIds.put(OptionDialogTitleId.avatar, 4);
    }
    // bit 0: video, bit 1: selected, bit 2: invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public VideoItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, thumbnail 1, title 2, description 3, avatar 4, matching the
        // constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a bit set by a concurrent setter survive into a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IBusinessVideo video = mVideo;
        Boolean selected = mSelected;
        String videoTitle = null;
        String videoDesc = null;
        String videoThumbnailUrl = null;

        // 0x5 is the video bit plus invalidate-all. Example: after only setSelected the flags are
        // 0x2; 0x2 & 0x5 is 0, so there is no thumbnail reload or text update, while 0x2 & 0x6 is
        // 2, so only the tags change.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null video leaves all three strings null, and those nulls still reach the image
            // loader and text views.
            if (video != null) {
                videoTitle = video.getTitle();
                videoDesc = video.getDesc();
                videoThumbnailUrl = video.getThumbnailUrl();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageView thumbnail = this.thumbnailView;
            // Resources.getDimension gives the radius already converted to pixels.
            float radius = thumbnail.getResources().getDimension(DimenIds.imageRadius);
            Context context = this.thumbnailView.getContext();
            int placeholder = ColorIds.videoPlaceholder;
            ImageBinder.loadRoundedFloat(thumbnail, videoThumbnailUrl, radius, false, DrawableLoader.getDrawable(context, placeholder), DrawableLoader.getDrawable(this.thumbnailView.getContext(), placeholder));
            TextBindingAdapter.setText(this.descView, videoDesc);
            TextBindingAdapter.setText(this.titleView, videoTitle);
        }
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
        // The video is set under BindingIds.item rather than a video-specific id, and setVideo
        // notifies that same id.
        if (BindingIds.item == variableId) {
            setVideo((com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo) variable);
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
    public void setVideo(@Nullable com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo Video) {
        this.mVideo = Video;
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
