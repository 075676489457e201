package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.proxy.VideoProxy;
import delegate.ImageBinder;
import free.tube.premium.dzapk.R;

/** Binding of the plain video row (layout video_item_plain, without the preview): thumbnail, title, subtitle, more. */
public class VideoItemBinding extends ViewDataBinding {
    public final ImageView ivThumbnail;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvDuration;
    public final ImageView btnMore;

    public VideoProxy mVideo;
    public int mPosition;
    private boolean dirty = true;

    public VideoItemBinding(View root) {
        super(null, root, 0);
        ivThumbnail = root.findViewById(R.id.ivThumbnail);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvSubtitle = root.findViewById(R.id.tvSubtitle);
        tvDuration = root.findViewById(R.id.tvDuration);
        btnMore = root.findViewById(R.id.ivMore);
        setRootTag(root);
    }

    public static VideoItemBinding bind(View view) {
        return new VideoItemBinding(view);
    }

    public void setVideo(VideoProxy video) {
        mVideo = video;
        invalidateAll();
        executePendingBindings();
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        VideoProxy video = mVideo;
        if (video == null) return;
        tvTitle.setText(video.getTitle());
        tvSubtitle.setText(video.getChannelName() + " · " + video.getViewCount() + " · " + video.getPublishAt());
        tvDuration.setText(video.getDuration());
        ImageBinder.loadVideoThumbnail(ivThumbnail, video.getThumbnailUrl());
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
