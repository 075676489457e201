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
 * position. mPosition is 0 until set.
 */
public abstract class CommentRowBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;
    public final CircleImageView avatar;
    public final ImageView icon;
    public final ImageView actionIcon;
    public final ImageView moreIcon;
    public final AppCompatTextView author;
    public final TextView time;
    public final TextView content;
    public final TextView likes;
    public ItemEventListener<ReplyItemModel> mItems;
    public ReplyItemModel mComment;
    public int mPosition;

    public CommentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
    ConstraintLayout itemLayout, CircleImageView avatar, ImageView icon,
    ImageView actionIcon, ImageView moreIcon, AppCompatTextView author, TextView time,
    TextView content, TextView likes) {
            super(_bindingComponent, _root, _localFieldCount);
            this.itemLayout = itemLayout;
            this.avatar = avatar;
            this.icon = icon;
            this.actionIcon = actionIcon;
            this.moreIcon = moreIcon;
            this.author = author;
            this.time = time;
            this.content = content;
            this.likes = likes;
    }
}
