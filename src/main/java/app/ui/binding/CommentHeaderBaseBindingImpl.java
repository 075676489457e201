/*
 * Binds a comment reply header row: a CommentReplyHeader model supplies like text, meta text and
 * an avatar image URL, and an included header binding is nested in slot 5. Setters and
 * invalidation set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits under the object's lock, writes the model's values to the views, then runs the nested
 * header's bindings. A click on rootLayout goes through ClickListener to onItemClick, which calls
 * the model's header listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listeners.ClickListener;
import app.ui3.ImageViewKt;

import comment.CommentHeaderModel;
import comment.CommentReplyHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

public class CommentHeaderBaseBindingImpl extends CommentHeaderBaseBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with source id 1, and attached to rootLayout only on a pass
     * that follows invalidateAll.
     */
    public final View.OnClickListener mCallback3;
    /**
     * Bit 1 is set by onChangeHeader, bit 2 by setModel and bit 4 by invalidateAll; every read and
     * write happens under this object's lock.
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout3;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The include at slot 0 named list_comments_header is placed in slot 5 of the 8-slot
        // bindings array, where mapBindings puts the nested CommentHeaderBinding.
        includedLayouts.setIncludes(0, new String[]{"list_comments_header"}, new int[]{5}, new int[]{R.layout.ms});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found only by id go to slots 6 and 7; the root in slot 0 and slots 1 to 4 are
        // found by mapBindings through their binding tags.
        sparseIntArray.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_dislike, 7);
    }

    public CommentHeaderBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CommentHeaderBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the base constructor's types in its parameter order; the local field
        // count of 1 leaves room for the header binding, which onFieldChange receives as local
        // field 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], (CircleImageView) bindings[2], (AppCompatTextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (CommentHeaderBinding) bindings[5]);
        // The -1 is overwritten at once by invalidateAll below, which leaves only bit 4.
        this.mDirtyFlags = -1;
        // Removes the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout3 = linearLayout;
        linearLayout.setTag(null);
        this.firstDetailText.setTag(null);
        this.secondDetailText.setTag(null);
        // Registers the included header, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.header);
        setRootTag(root);
        this.mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock and the header is asked afterwards, so a pending
        // change in either one counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 4, so the next pass both attaches the click listener and
            // rewrites the model views; the header is invalidated as well.
            this.mDirtyFlags = 4;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeader((CommentHeaderBinding) object, fieldId);
    }

    public final boolean onChangeHeader(CommentHeaderBinding HeaderBinding, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, which lets the base class request a rebind;
        // executeBindings does not read bit 1 but runs the header's bindings on every pass anyway.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 50 is the only variable id accepted; the value must be a CommentReplyHeader or the cast
        // throws ClassCastException.
        if (50 != variableId) {
            return false;
        }
        setModel((CommentReplyHeader) variable);
        return true;
    }

    @Override
    public void setModel(CommentReplyHeader Model) {
        // The field is written before the lock is taken, then bit 2 makes the next pass reread the
        // model's texts and image; notifyPropertyChanged tells observers of this binding about
        // variable 50.
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long allLongs;
        String meta = null;
        String likeText;
        String channelImage;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets fresh bits and requests another pass, so its change is not lost.
            allLongs = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommentReplyHeader commentReplyHeader = this.model;
        // bit 2 marks a changed model, bit 4 the first binding pass
        long modelDirtyFlags = allLongs & 6;
        // A null model with dirty bits leaves all three values null, so the avatar is loaded with
        // a null URL and both texts are cleared. For example, flags 6 after invalidateAll plus
        // setModel give 6 & 6 = 6, so the getters run.
        if (modelDirtyFlags != 0 && commentReplyHeader != null) {
            likeText = commentReplyHeader.getLikeCountText();
            meta = commentReplyHeader.getMeta();
            channelImage = commentReplyHeader.getChannelImage();
        } else {
            likeText = null;
            channelImage = null;
        }
        // A plain setModel gives flags 2, and 2 & 4 = 0 skips this, so the listener is set only
        // once per invalidateAll.
        if ((allLongs & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback3);
        }
        if (modelDirtyFlags != 0) {
            ImageView avatar = this.avatarView;
            // R.drawable.o1 is passed in both drawable positions; what loadImage does with them
            // and with 0, 0 and false is decided inside loadImage.
            ImageViewKt.loadImage(avatar, channelImage, AppCompatResources.getDrawable(avatar.getContext(), R.drawable.o1), AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.o1), 0, 0, false);
            this.firstDetailText.setText(likeText);
            this.secondDetailText.setText(meta);
        }
        // The nested header binding is executed on every pass, whatever bits were set.
        executeBindingsOn(this.header);
    }

    @Override
    public final void onItemClick(int sourceId, View listenerArg1) {
        // Called by mCallback3 with source id 1, which is not checked; a null model or a null
        // listener makes the click do nothing.
        CommentReplyHeader commentReplyHeader = this.model;
        boolean z = false;
        if (commentReplyHeader != null) {
            z = true;
        }
        if (z) {
            CommentHeaderModel.HeaderListener onHeaderClick = commentReplyHeader.getListener();
            if (onHeaderClick != null) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                onHeaderClick.onHeaderClick();
            }
        }
    }
}
