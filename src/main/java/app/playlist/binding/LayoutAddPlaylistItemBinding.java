package app.playlist.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.paging.ItemEventListener;
import app.playlist.add.PlaylistOptionItem;
import com.ixvonex.extractor.host.host_interface.BR;

/** Binding of layout_add_playlist_item, one playlist row of the add-to-playlist panel: its name, checked when it holds the video; a tap goes to itemEvent. */
public class LayoutAddPlaylistItemBinding extends ViewDataBinding {
    private final CheckedTextView row;
    private PlaylistOptionItem item;
    private ItemEventListener<PlaylistOptionItem> itemEvent;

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
        row.setOnClickListener(v -> {
            if (itemEvent != null) itemEvent.onItemClick(v, item);
        });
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.itemEvent) {
            itemEvent = (ItemEventListener<PlaylistOptionItem>) value;
            return true;
        }
        if (variableId != BR.item) return false;
        item = (PlaylistOptionItem) value;
        executeBindings();
        return true;
    }
}
