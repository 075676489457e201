/*
 * Abstract holder for a reply row's views and variables. It has no dirty flags or setters, so
 * assigning comment, items or position here requests no rebind by itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.comment.notification.ReplyItemModel;
import app.paging.ItemEventListener;

/**
 * Views of one reply row plus its bound variables: the reply, an item event listener and the row
 * position. position is 0 until set.
 */
public abstract class CommentRowBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;
    public final CircleImageView avatar;
    public final ImageView ivDelete;
    public final ImageView ivEdit;
    public final ImageView ivReply;
    public final AppCompatTextView author;
    public final TextView tvDislike;
    public final TextView tvLike;
    public final TextView likes;
    /**
     * Public and never assigned by this class, so it stays null until a caller sets it.
     */
    public ItemEventListener<ReplyItemModel> items;
    public ReplyItemModel comment;
    public int position;

    /**
     * Stores the nine views in final fields. Argument order must match the parameter list, because
     * several parameters share a type and a swap would still compile.
     */
    public CommentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
    ConstraintLayout itemLayout, CircleImageView avatar, ImageView ivDelete,
    ImageView ivEdit, ImageView ivReply, AppCompatTextView author, TextView tvDislike,
    TextView tvLike, TextView likes) {
            super(_bindingComponent, _root, _localFieldCount);
            this.itemLayout = itemLayout;
            this.avatar = avatar;
            this.ivDelete = ivDelete;
            this.ivEdit = ivEdit;
            this.ivReply = ivReply;
            this.author = author;
            this.tvDislike = tvDislike;
            this.tvLike = tvLike;
            this.likes = likes;
    }
}
