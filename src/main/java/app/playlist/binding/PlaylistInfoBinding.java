package app.playlist.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

/**
 * Binding of layout_playlist_controller_item, the playlist page's play all, shuffle, save and share
 * row: the play buttons are enabled only with videos, save only when a like can be sent, share shown
 * only when sharing is open.
 */
public class PlaylistInfoBinding extends ViewDataBinding {
    public final ImageView ivPlayAll;
    public final ImageView ivPlay;
    public final ImageView ivSave;
    public final ImageView ivShare;
    private boolean hasVideos;
    private boolean likeEnabled;
    private boolean shareEnabled;

    public PlaylistInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivPlayAll = root.findViewById(R.id.playlist_play_all);
        ivPlay = root.findViewById(R.id.playlist_shuffle);
        ivSave = root.findViewById(R.id.playlist_save);
        ivShare = root.findViewById(R.id.playlist_share);
        root.setTag(null);
        setRootTag(root);
    }

    public static PlaylistInfoBinding bindView(View view) {
        return new PlaylistInfoBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public boolean getHasVideos() {
        return hasVideos;
    }

    public void setHasVideos(boolean hasVideos) {
        this.hasVideos = hasVideos;
        executeBindings();
    }

    public boolean getLikeEnabled() {
        return likeEnabled;
    }

    public void setLikeEnabled(boolean likeEnabled) {
        this.likeEnabled = likeEnabled;
        executeBindings();
    }

    public boolean getShareEnabled() {
        return shareEnabled;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        ivPlayAll.setEnabled(hasVideos);
        ivPlay.setEnabled(hasVideos);
        ivSave.setEnabled(likeEnabled);
        ivShare.setVisibility(shareEnabled ? View.VISIBLE : View.GONE);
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
