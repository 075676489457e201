package app.playlist.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixvonex.module.playlist_impl.page.playlist_detail.PlaylistDetailViewModel;

import free.tube.premium.dzapk.R;
import playlist.BR;

/** Binding of fragment_playlist_detail: its list and pull-to-refresh; the view model is kept for the page. */
public class FragmentPlaylistDetailBinding extends PlaylistDetailBinding {

    public FragmentPlaylistDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.recyclerView), root.findViewById(R.id.swipeRefresh));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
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
        if (variableId != BR.viewModel) return false;
        mViewModel = (PlaylistDetailViewModel) value;
        return true;
    }
}
