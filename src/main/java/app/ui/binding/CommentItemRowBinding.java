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
public class CommentItemRowBinding extends ViewDataBinding {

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

  public CommentItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    viewsWithIds.put(R.id.avatar, 1);
    viewsWithIds.put(R.id.tv_name, 2);
    viewsWithIds.put(R.id.tv_author, 3);
    viewsWithIds.put(R.id.tv_like, 4);
    viewsWithIds.put(R.id.tv_dislike, 5);
    viewsWithIds.put(R.id.tv_reply, 6);
    viewsWithIds.put(R.id.tv_reply_count, 7);
    viewsWithIds.put(R.id.iv_edit, 8);
    viewsWithIds.put(R.id.iv_delete, 9);
    viewsWithIds.put(R.id.v_bottom_divider, 10);
  }

  /** Binds a row inflated from R.layout.mr (the comments module's mapper calls this). */
  public CommentItemRowBinding(androidx.databinding.DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 11, null, viewsWithIds));
  }

  private CommentItemRowBinding(androidx.databinding.DataBindingComponent component, View root, Object[] b) {
    this(component, root, 0, (CircleImageView) b[1], (TextView) b[2], (AppCompatTextView) b[3], (TextView) b[4],
        (TextView) b[5], (TextView) b[6], (TextView) b[7], (ImageView) b[8], (ImageView) b[9], (View) b[10]);
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * Shows a comment's avatar, uploader name and date, like count and reply count (the values the
   * comment row binds from its comment; the notification comments header binds its comment here).
   */
  public void bindComment(comment.CommentItemBinder comment) {
    if (comment == null) return;
    app.ui3.ImageViewKt.loadImage(avatar, comment.getAvatarUrl(), androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.o1),
        androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.o1), 0, 0, false);
    tvName.setText(comment.getUploaderNameAndDate());
    tvLike.setText(comment.getLikeCount());
    tvReplyCount.setText(comment.getReplyCountText());
  }

  @Override
  protected void executeBindings() {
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
    // the row's item variable is its CommentItemBinder
    if (variableId != com.ixvonex.extractor.host.host_interface.BR.item || !(value instanceof comment.CommentItemBinder)) return false;
    bindComment((comment.CommentItemBinder) value);
    return true;
  }

  public static CommentItemRowBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemRowBinding bind(View view, Object component) {
    return (CommentItemRowBinding) ViewDataBinding.bind(component, view, R.layout.mr);
  }
}
