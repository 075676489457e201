package listbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.proxy.PlaylistProxy;
import delegate.ImageBinder;
import free.tube.premium.dzapk.R;

/** Binding of the playlist list row (layout playlist_item): thumbnail, title, channel and video count. */
public class PlaylistItemBinding extends ViewDataBinding {
    public final ImageView ivThumbnail;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    public PlaylistProxy mItem;
    public int mPosition;
    private boolean dirty = true;

    public PlaylistItemBinding(View root) {
        super(null, root, 0);
        ivThumbnail = root.findViewById(R.id.ivThumbnail);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvSubtitle = root.findViewById(R.id.tvSubtitle);
        setRootTag(root);
    }

    public static PlaylistItemBinding bind(View view) {
        return new PlaylistItemBinding(view);
    }

    public void setItem(PlaylistProxy item) {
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
        PlaylistProxy item = mItem;
        if (item == null) return;
        tvTitle.setText(item.getTitle());
        tvSubtitle.setText(item.getChannelName() + " · " + item.getVideoCount());
        ImageBinder.loadVideoThumbnail(ivThumbnail, item.getImage());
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
