package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.VideoCardViewModel;

/**
 * Base binding for one short video card. shortsControls is a nested binding, not a view. All view
 * fields are final and non-null from construction on.
 */
public abstract class ShortVideoBinding extends ViewDataBinding {
  @NonNull
  public final ShortControlsBinding shortsControls;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvDislikes;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Plain field with no setter here. Writing it directly schedules no rebind.
   */
  public VideoCardViewModel videoCardViewModel;

  public ShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShortControlsBinding shortsControls, FrameLayout rootFrame, CircleImageView avatar,
      ImageView ivLike, ImageView ivDislike, ImageView ivComment, ImageView ivShare,
      ImageView ivMore, ImageView ivMute, PlayerView playerView, TextView tvLikes,
      TextView tvDislikes, TextView tvComments, TextView tvTitle, TextView tvChannel,
      TextView tvDescription, TextView tvSubscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shortsControls = shortsControls;
    this.rootFrame = rootFrame;
    this.avatar = avatar;
    this.ivLike = ivLike;
    this.ivDislike = ivDislike;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
    this.ivMute = ivMute;
    this.playerView = playerView;
    this.tvLikes = tvLikes;
    this.tvDislikes = tvDislikes;
    this.tvComments = tvComments;
    this.tvTitle = tvTitle;
    this.tvChannel = tvChannel;
    this.tvDescription = tvDescription;
    this.tvSubscribe = tvSubscribe;
  }
}
