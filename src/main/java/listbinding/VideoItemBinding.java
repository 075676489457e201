package listbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.proxy.VideoProxy;
import delegate.ImageBinder;
import free.tube.premium.dzapk.R;

/**
 * Binding of the list's video row (layout video_item): thumbnail with its preview spinner and
 * duration, channel avatar, title, subtitle, download and more buttons.
 */
public class VideoItemBinding extends ViewDataBinding {
    public final ImageView ivThumbnail;
    public final ProgressBar loadingPreview;
    public final TextView tvDuration;
    public final ImageView ivAvatar;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final ImageView ivFeedDownload;
    public final ImageView ivMore;

    public VideoProxy mItem;
    public int mPosition;
    private boolean dirty = true;

    public VideoItemBinding(View root) {
        super(null, root, 0);
        ivThumbnail = root.findViewById(R.id.ivThumbnail);
        loadingPreview = root.findViewById(R.id.loadingPreview);
        tvDuration = root.findViewById(R.id.tvDuration);
        ivAvatar = root.findViewById(R.id.ivAvatar);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvSubtitle = root.findViewById(R.id.tvSubtitle);
        ivFeedDownload = root.findViewById(R.id.ivFeedDownload);
        ivMore = root.findViewById(R.id.ivMore);
        setRootTag(root);
    }

    public static VideoItemBinding bind(View view) {
        return new VideoItemBinding(view);
    }

    public void setItem(VideoProxy item) {
        mItem = item;
        invalidateAll();
        executePendingBindings();
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        VideoProxy item = mItem;
        if (item == null) return;
        tvTitle.setText(item.getTitle());
        tvSubtitle.setText(item.getChannelName() + " · " + item.getViewCount() + " · " + item.getPublishAt());
        tvDuration.setText(item.getDuration());
        // the thumbnail is loaded by the row's preview helper (PreviewPlayer.bind)
        ImageBinder.loadAvatar(ivAvatar, item.getChannelIcon());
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
