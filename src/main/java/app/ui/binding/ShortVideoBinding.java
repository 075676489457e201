/*
 * Holds the views of a short-video card: a PlayerView, channel image and name, title, subscribe
 * text, and like, dislike, comment, share, more and play icons with their counters, plus an
 * included controls layout. It only stores the references a subclass passes in. It exposes a
 * VideoCardViewModel field for that subclass to bind from.
 */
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

public abstract class ShortVideoBinding extends ViewDataBinding {
  /**
   * Typed as ErrorPanelBinding, the binding of an included layout rather than a plain view.
   */
  @NonNull
  public final ErrorPanelBinding shortsControls;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final CircleImageView ivChannelImg;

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
  public final ImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubscribeChannel;

  /**
   * Set by a subclass; nothing in this class reads it.
   */
  public VideoCardViewModel viewModel;

  /**
   * The parameters run in a different order from the fields: ivComment comes before ivDislike and
   * ivLike, and tvChannelName before tvComment. Callers must follow the parameter list. Swapping
   * two views of the same type would still compile and store the wrong view.
   */
  public ShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorPanelBinding shortsControls, FrameLayout rootFrame, CircleImageView ivChannelImg,
      ImageView ivComment, ImageView ivDislike, ImageView ivLike, ImageView ivMore,
      ImageView ivPlay, ImageView ivShare, PlayerView playerView, TextView tvChannelName,
      TextView tvComment, TextView tvDislike, TextView tvLike, TextView tvShare,
      TextView tvSubscribeChannel, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shortsControls = shortsControls;
    this.rootFrame = rootFrame;
    this.ivChannelImg = ivChannelImg;
    this.ivLike = ivLike;
    this.ivDislike = ivDislike;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.tvLike = tvLike;
    this.tvDislike = tvDislike;
    this.tvComment = tvComment;
    this.tvVideoTitle = tvVideoTitle;
    this.tvChannelName = tvChannelName;
    this.tvShare = tvShare;
    this.tvSubscribeChannel = tvSubscribeChannel;
  }
}
