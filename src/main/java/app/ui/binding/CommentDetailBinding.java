/*
 * Binds one comment row: it holds the row's views and keeps a CommentItemBinder, a position and an
 * ItemEventListener. On executeBindings it copies the binder's avatar URL, like count, reply count
 * text and uploader name and date into the views. bindComment stores the item, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x8. executeBindings takes and clears the bits
 * under the instance lock and refreshes all five bound views when either bit is set. setItems and
 * setCount only store their values and call no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.paging.ItemEventListener;
import app.ui3.ImageViewKt;
import comment.CommentItemBinder;
import free.tube.premium.dzapk.R;

public class CommentDetailBinding extends ViewDataBinding {
  // The views and variables of the row (they stood in CommentItemBinding.2.java, a second class of
  // the name CommentItemBinding, whose only subclass this is):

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

  /**
   * Read once into a local by executeBindings; when it is null the text views and avatar URL get
   * null values rather than being skipped.
   */
  public CommentItemBinder comment;

  /**
   * Written by setCount, which is variable id 72.
   */
  public int position;

  public ItemEventListener<CommentItemBinder> commentHolder;

  public CommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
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


    // values
    public long mDirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the layout ids of untagged views to slots 6 to 10 of the array that mapBindings fills;
     * slots 0 to 5 are the views whose tags are cleared with setTag(null) below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_dislike, 7);
        sViewsWithIds.put(R.id.iv_edit, 8);
        sViewsWithIds.put(R.id.iv_delete, 9);
        sViewsWithIds.put(R.id.v_bottom_divider, 10);
    }

    public CommentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots in all, the six tagged views plus the five mapped by id; INCLUDES is null,
        // so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, sViewsWithIds));
    }

    public CommentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the field it fills; for example slot 9 (R.id.iv_delete) becomes
        // ivBadge and slot 6 (R.id.tv_content) becomes tvAuthor. The local field count is 0
        // because nothing is observed here.
        this(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (CircleImageView) bindings[1],
                (ImageView) bindings[9],
                (ImageView) bindings[8],
                (AppCompatTextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (View) bindings[10]);
        // The tags that let mapBindings find these views are cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.tvLikes.setTag(null);
        this.tvReplies.setTag(null);
        this.tvName.setTag(null);
        this.tvText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets bit 0x8, so the first executeBindings fills every view even before bindComment is
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by bindComment or invalidateAll, means a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x8 alone already passes
            // the 0x9 test in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 50, 52 and 72 route to the three setters; any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (50 == variableId) {
            bindComment((CommentItemBinder) variable);
        }
        else if (52 == variableId) {
            setItems((ItemEventListener<CommentItemBinder>) variable);
        }
        else if (72 == variableId) {
            // The cast to Integer is unboxed into the int parameter, so a null value throws
            // NullPointerException here.
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /** The .2 base declared this as setComment(CommentItemBinder); the callers name it bindComment. */
    public void bindComment(CommentItemBinder comment) {
        // Bit 0x1 selects the row refresh in executeBindings. notifyPropertyChanged(50) tells
        // observers that variable 50 changed, and requestRebind schedules executeBindings.
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setItems(ItemEventListener<CommentItemBinder> commentHolder) {
        this.commentHolder = commentHolder;
    }
    public void setCount(int count) {
        this.position = count;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a change that arrives
        // during this pass sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a concurrent bindComment cannot swap the item partway through the
        // reads.
        CommentItemBinder comment = this.comment;

        String commentUploaderNameAndDate = null;
        String commentReplyCountText = null;
        String stringFormat = null;
        String likeCount = null;
        String commentAvatarUrl = null;

        // 0x9 is bit 0x1 (from bindComment) or bit 0x8 (from invalidateAll); with neither set,
        // nothing is read or written.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null comment the four strings stay null, but the reply string is still
            // formatted below with a null argument.
            if (comment != null) {
                // read comment.uploaderNameAndDate
                commentUploaderNameAndDate = comment.getUploaderNameAndDate();
                // read comment.avatarUrl
                commentAvatarUrl = comment.getAvatarUrl();
                // read comment.replyCountText
                commentReplyCountText = comment.getReplyCountText();
                // read comment.likeCount
                likeCount = comment.getLikeCount();
            }


            // read tvName.getResources().getString(R.string.a7q, comment.replyCountText)
            stringFormat = tvName.getResources().getString(R.string.a7q, commentReplyCountText);
        }
        // batch finished

        if ((dirtyFlags & 0x9L) != 0) {
            // The same drawable resource is passed for both drawable arguments, and a null URL is
            // passed through unchanged.
            ImageViewKt.loadImage(this.avatar, commentAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.o1), androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.o1), 0, 0, false);
            this.tvLikes.setText(likeCount);
            this.tvReplies.setText(commentReplyCountText);
            // As assigned here, tvName gets the formatted reply-count string and tvText gets the
            // uploader name and date.
            this.tvName.setText(stringFormat);
            this.tvText.setText(commentUploaderNameAndDate);
        }
    }
}
