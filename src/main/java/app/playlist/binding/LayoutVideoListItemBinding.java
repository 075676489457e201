package app.playlist.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import delegate.ImageBinder;
import free.tube.premium.dzapk.R;
import playlist.model.VideoDelegate;

/** Binding of layout_video_list_item, one video row of the playlist page: the row, its thumbnail, more button and title. */
public class LayoutVideoListItemBinding extends ProgressBinding {

    public LayoutVideoListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.playlist_video_row), root.findViewById(R.id.playlist_video_more),
                root.findViewById(R.id.playlist_video_thumbnail), root.findViewById(R.id.playlist_video_progress),
                root.findViewById(R.id.playlist_video_title));
        setRootTag(root);
    }

    @Override
    public void setPresenter(VideoDelegate presenter) {
        this.presenter = presenter;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        TextView title = libListLoadingStateMessage;
        title.setText(presenter == null ? null : presenter.getTitle());
        // the thumbnail (refresh-icon slot) and the watch-progress bar under it
        ImageBinder.loadVideoThumbnail(libListLoadingStateIconReset, presenter == null ? null : presenter.getThumbnailUrl());
        libListLoadingStateProgress.setProgress(presenter == null ? 0 : presenter.getPercentWatched());
        libListLoadingStateProgress.setVisibility(presenter != null && presenter.getShowPercentWatched() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
