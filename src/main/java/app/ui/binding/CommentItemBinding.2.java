package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.paging.ItemEventListener;
import comment.CommentItemBinder;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for one comment row. comment, position and commentHolder are plain fields, and only
 * comment has a declared setter. Assigning position or commentHolder directly schedules no rebind.
 */
public abstract class CommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvReplies;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View divider;

  public CommentItemBinder comment;

  public int position;

  public ItemEventListener<CommentItemBinder> commentHolder;

  public CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CircleImageView avatar, ImageView ivBadge, ImageView ivReply,
      AppCompatTextView tvAuthor, TextView tvTime, TextView tvText, TextView tvLikes,
      TextView tvReplies, TextView tvName, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.ivBadge = ivBadge;
    this.ivReply = ivReply;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvText = tvText;
    this.tvLikes = tvLikes;
    this.tvReplies = tvReplies;
    this.tvName = tvName;
    this.divider = divider;
  }

  /**
   * Accepts null, so implementations must handle an absent comment.
   */
  public abstract void setComment(@Nullable CommentItemBinder comment);
}
