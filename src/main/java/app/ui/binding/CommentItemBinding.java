/*
 * Binds one reply row of a comment list to a ReplyItemModel. The view references come out of a
 * slot array built from the inflated layout and are passed to the base class. Setting the comment
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears the
 * flags under the object's lock, then pushes the avatar URL and two text values to the views. The
 * listener and position are only stored and never cause a rebind.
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
import androidx.databinding.DataBindingComponent;

import app.comment.notification.ReplyItemModel;
import app.paging.ItemEventListener;
import app.ui3.ImageViewKt;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

public class CommentItemBinding extends CommentRowBinding {

    /**
     * No included sub-layouts, so mapBindings is given null for includes.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 3 are absent here, so those
     * views are found without an id entry.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Bit 0x1 marks a changed comment and 0x8 a full invalidation. The initial -1 reports pending
     * work until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        // The slots set here must agree with the casts in the three-argument constructor: 4
        // content, 5 dislike, 6 reply, 7 edit, 8 delete.
        VIEWS_WITH_IDS.put(R.id.tv_content, 4);
        VIEWS_WITH_IDS.put(R.id.tv_dislike, 5);
        VIEWS_WITH_IDS.put(R.id.iv_reply, 6);
        VIEWS_WITH_IDS.put(R.id.iv_edit, 7);
        VIEWS_WITH_IDS.put(R.id.iv_delete, 8);
    }

    /**
     * Asks for 9 slots, 0 to 8, so the highest index put in VIEWS_WITH_IDS must stay below 9.
     */
    public CommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    public CommentItemBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 0 passed as third argument means no local fields are observed, which is why
        // onFieldChange always returns false. The views are passed in the base constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (CircleImageView) bindings[1], (ImageView) bindings[8]
                , (ImageView) bindings[7], (ImageView) bindings[6]
                , (AppCompatTextView) bindings[4], (TextView) bindings[5]
                , (TextView) bindings[3], (TextView) bindings[2]
        );

        // Clears the tags left on the four views that were located without an id, so they carry no
        // binding tag once bound.
        this.itemLayout.setTag(null);
        this.avatar.setTag(null);
        this.tvLike.setTag(null);
        this.likes.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the scheduled executeBindings can
        // touch them.
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is set, including the -1 start value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches the 0x9 mask in executeBindings, so a full invalidation refreshes the
            // same views as a comment change.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches by numeric variable id and returns false for ids this layout does not declare.
     * For the position id, a null object throws NullPointerException when it is unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (50 == variableId) {
            setComment((ReplyItemModel) object);
        } else if (52 == variableId) {
            setListener((ItemEventListener<ReplyItemModel>) object);
        } else if (72 == variableId) {
            setPosition((java.lang.Integer) object);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The id 50 passed to notifyPropertyChanged is the same id setVariable routes here.
     */
    public void setComment(@Nullable ReplyItemModel comment) {
        this.comment = comment;
        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Stores the listener in the base field items without marking anything dirty.
     */
    public void setListener(@Nullable ItemEventListener<ReplyItemModel> listener) {
        this.items = listener;
    }

    /**
     * Only stores the value; no rebind is requested.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyItemModel comment1 = comment;

        java.lang.String ditCommentAvatar = null;
        java.lang.String ditCommentUpdateTime = null;
        java.lang.String ditCommentContent = null;
        // 0x9 means the comment changed (0x1) or everything was invalidated (0x8). A null comment
        // leaves all three values null, which clears the texts and gives loadImage a null URL.
        if ((dirtyFlags & 0x9L) != 0) {


            if (comment1 != null) {
                // read comment.getUploaderNameAndDate()
                ditCommentUpdateTime = comment1.getUploaderNameAndDate();
                // read comment.getAvatarUrl()
                ditCommentAvatar = comment1.getAvatarUrl();
                // read comment.getLikeCount()
                ditCommentContent = comment1.getLikeCount();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same drawable resource is passed twice to loadImage, ahead of two zero arguments
            // and false.
            ImageViewKt.loadImage(this.avatar, ditCommentAvatar,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.o1)
                    , androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.o1)
                    , 0, 0, false);
            // tvLike shows the like count and likes shows the uploader name and date, as the model
            // getters above supply them.
            this.tvLike.setText(ditCommentContent);
            this.likes.setText(ditCommentUpdateTime);
        }
    }

}
