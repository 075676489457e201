package app.playlist.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;
import playlist.model.PlaylistDetailDelegate;

/** Binding of layout_playlist_info_item, the playlist page's title and description (presenter: the playlist). */
public class DescriptionBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final ImageView ivMore;
    private PlaylistDetailDelegate presenter;

    public DescriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.playlist_desc_title);
        tvDesc = root.findViewById(R.id.playlist_desc_text);
        ivMore = root.findViewById(R.id.playlist_desc_more);
        root.setTag(null);
        setRootTag(root);
    }

    public static DescriptionBinding bindView(View view) {
        return new DescriptionBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public PlaylistDetailDelegate getPresenter() {
        return presenter;
    }

    public void setPresenter(PlaylistDetailDelegate presenter) {
        this.presenter = presenter;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        if (presenter != null) tvDesc.setText(presenter.getDesc());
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
