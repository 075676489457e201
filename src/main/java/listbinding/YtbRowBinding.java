package listbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager;
import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo;
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent;

import delegate.ImageBinder;

/**
 * The list module's item rows (layout_video_*, layout_channel_*, layout_playlist_*,
 * layout_mixes_big_item): slot 1 the picture, 2 the title, 3 the line under it. A video shows its
 * channel and views, a channel its subscribers, a playlist or mix its channel and video count; a tap
 * on a video row goes to the item event.
 */
abstract class YtbRowBinding extends ViewDataBinding {
  public final ImageView picture;
  public final TextView title;
  public final TextView subtitle;
  @Nullable
  protected Object mItem;
  @Nullable
  protected IItemEvent mItemEvent;
  @Nullable
  protected Integer mPosition;
  private boolean dirty = true;

  YtbRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private YtbRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    picture = (ImageView) bindings[1];
    title = (TextView) bindings[2];
    subtitle = (TextView) bindings[3];
    root.setTag(null);
    picture.setTag(null);
    title.setTag(null);
    subtitle.setTag(null);
    setRootTag(root);
    root.setOnClickListener(v -> {
      if (mItemEvent != null && mItem instanceof IBusinessVideo) {
        mItemEvent.clickVideoItem(v, (IBusinessVideo) mItem, ILanvoTixTransmitManager.Companion.createTransmit("list"));
      }
    });
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      mItem = variable;
    } else if (BR.itemEvent == variableId) {
      mItemEvent = (IItemEvent) variable;
    } else if (BR.position == variableId) {
      mPosition = (Integer) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    Object item = mItem;
    if (item instanceof IBusinessVideo) {
      IBusinessVideo video = (IBusinessVideo) item;
      title.setText(video.getTitle());
      subtitle.setText(video.getChannelName() + " · " + video.getViewCount());
      ImageBinder.loadVideoThumbnail(picture, video.getThumbnailUrl());
    } else if (item instanceof IBusinessChannel) {
      IBusinessChannel channel = (IBusinessChannel) item;
      title.setText(channel.getTitle());
      subtitle.setText(channel.getSubscriberCount());
      ImageBinder.loadAvatar(picture, channel.getImage());
    } else if (item instanceof IBusinessPlaylist) {
      IBusinessPlaylist playlist = (IBusinessPlaylist) item;
      title.setText(playlist.getTitle());
      subtitle.setText(playlist.getChannelName() + " · " + playlist.getVideoCount());
      ImageBinder.loadVideoThumbnail(picture, playlist.getImage());
    }
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
