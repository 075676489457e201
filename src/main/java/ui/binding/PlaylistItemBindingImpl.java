/*
 * Binds one playlist row: the playlist's title, description and image go into the title view, the
 * description view and the avatar, and the thumbnail is hidden. setPlaylist and invalidateAll set
 * dirty bits and request a rebind; executeBindings snapshots and clears those bits under the lock
 * and redoes only the work they select.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist;

import app.resources2.IconIds;
import app.resources2.RequestCodes;

public class PlaylistItemBindingImpl extends PlaylistItemBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the playlist changed and 0x2 a full invalidation; starting at -1 keeps
   * everything pending until the first pass.
   */
  public long dirtyFlags = -1L;
  public PlaylistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots, matched by the casts below: 0 the root, 1 the avatar, 2 the thumbnail, 3 the
    // title, 4 the description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public PlaylistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[2]
      , (AppCompatImageView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      );
    // Clears the tags left on the views from mapping, so they carry no binding tag afterwards.
    this.thumbnail.setTag(null);
    this.avatar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The playlist is registered under REQUEST_CODE_FIRST; any other id makes this return false.
    if (RequestCodes.REQUEST_CODE_FIRST == variableId) {
      setPlaylist((com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPlaylist(IBusinessPlaylist Playlist) {
    this.mPlaylist = Playlist;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(RequestCodes.REQUEST_CODE_FIRST);
    super.requestRebind();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Defaults to null, so a null playlist leaves all three values null.
    java.lang.String playlistDesc = null;
    com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist playlist = mPlaylist;
    java.lang.String playlistTitle = null;
    java.lang.String playlistImage = null;

    // Mask 0x3 matches both setPlaylist alone (flags 1) and a full invalidation (flags 2); in
    // either case all three fields are re-read from the playlist.
    if ((dirtyFlags & 0x3L) != 0) {
        if (playlist != null) {
          // read playlist.title
          playlistTitle = playlist.getTitle();
          // read playlist.image
          playlistImage = playlist.getImage();
          // read playlist.desc
          playlistDesc = playlist.getDesc();
        }
    }
    // Only a full invalidation hides the thumbnail, since that does not depend on the playlist.
    if ((dirtyFlags & 0x2L) != 0) {
      app.ui3.ViewKt.setVisible(this.thumbnail, false);
    }
    // After a playlist change, the avatar and both texts are reset even when the values are null,
    // which clears a recycled row.
    if ((dirtyFlags & 0x3L) != 0) {
      // placeholder and error drawables are the same resource
      delegate.ImageBinder.loadRoundedInt(this.avatar, playlistImage, 4, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), IconIds.playlist_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), IconIds.playlist_placeholder));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, playlistDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, playlistTitle);
    }
  }
}
