package app.playlist.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playlist.add.PlaylistOptionItem;
import com.ixvonex.extractor.host.host_interface.BR;

/** Binding of layout_add_playlist_item, one playlist row of the add-to-playlist panel: its name, checked when it holds the video. */
public class LayoutAddPlaylistItemBinding extends ViewDataBinding {
    private final CheckedTextView row;
    private PlaylistOptionItem item;

    public LayoutAddPlaylistItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        row = (CheckedTextView) root;
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        if (item == null) return;
        row.setText(item.getName());
        row.setChecked(item.isPitchOn());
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
        if (variableId != BR.item) return false;
        item = (PlaylistOptionItem) value;
        executeBindings();
        return true;
    }
}
