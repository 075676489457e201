/*
 * Abstract binding for a playlist list item: it holds the playlist variable and the thumbnail,
 * avatar, description and title views that a subclass supplies. The static inflate methods bind an
 * existing view against the item_playlist layout id. setPlaylist is left to the subclass, which
 * stores the value and schedules a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist;

import app.resources2.RawIds;

public abstract class PlaylistItemBinding extends ViewDataBinding {
  /**
   * The last value given to setPlaylist, possibly null.
   */
  public IBusinessPlaylist mPlaylist;

  public final AppCompatImageView thumbnail;

  public final AppCompatImageView avatar;

  public final TextView descriptionView;

  public final TextView titleView;

  public PlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail, AppCompatImageView avatar, TextView descriptionView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.avatar = avatar;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }
  public static PlaylistItemBinding inflate(View view) {
    return inflate(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static PlaylistItemBinding inflate(View view, Object bindingComponent) {
    return (PlaylistItemBinding)ViewDataBinding.bind(bindingComponent, view, RawIds.item_playlist);
  }
  public abstract void setPlaylist(IBusinessPlaylist playlist);
}
