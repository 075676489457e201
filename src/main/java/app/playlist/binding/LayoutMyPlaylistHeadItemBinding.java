package app.playlist.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_my_playlist_head_item, the library's playlists heading: its root only, no variables. */
public class LayoutMyPlaylistHeadItemBinding extends ViewDataBinding {
  public LayoutMyPlaylistHeadItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  public static LayoutMyPlaylistHeadItemBinding bind(View view) {
    return new LayoutMyPlaylistHeadItemBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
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
    return false;
  }
}
