package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

/**
 * Views of the comment row layout (R.layout.mr) that CommentItemBinder binds: avatar, text,
 * like / dislike / reply actions, reply count, edit / delete and the bottom divider.
 */
public abstract class CommentItemBinding4 extends ViewDataBinding {

  public final CircleImageView avatar;

  public final TextView tvName;

  public final AppCompatTextView tvAuthor;

  public final TextView tvLike;

  public final TextView tvDislike;

  public final TextView tvReply;

  public final TextView tvReplyCount;

  public final ImageView ivEdit;

  public final ImageView ivDelete;

  public final View vBottomDivider;

  public CommentItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView tvName, AppCompatTextView tvAuthor, TextView tvLike,
      TextView tvDislike, TextView tvReply, TextView tvReplyCount, ImageView ivEdit,
      ImageView ivDelete, View vBottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvName = tvName;
    this.tvAuthor = tvAuthor;
    this.tvLike = tvLike;
    this.tvDislike = tvDislike;
    this.tvReply = tvReply;
    this.tvReplyCount = tvReplyCount;
    this.ivEdit = ivEdit;
    this.ivDelete = ivDelete;
    this.vBottomDivider = vBottomDivider;
  }

  public static CommentItemBinding4 bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemBinding4 bind(View view, Object component) {
    return (CommentItemBinding4) ViewDataBinding.bind(component, view, R.layout.mr);
  }
}
