/*
 * Binds a comment header model to a header row: an avatar image, a name text, a replies-count
 * text, a panel shown when replies are expanded, a container listing reply items, and an included
 * child row binding, vComment. Setters and observable callbacks OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings later swaps the flags out, reads only the model
 * values whose bits are set, re-registers their observers and pushes the values into the views. A
 * click on the root view reaches onItemClick through the ClickListener and is forwarded to the
 * model's listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import free.tube.premium.dzapk.R;

import java.util.List;

import app.comment.notification.CommentHeaderModel;
import app.comment.notification.ReplyItemModel;
import androidx.databinding.DataBindingComponent;
import app.selvotro.ItemBinder;
import androidx.appcompat.content.res.AppCompatResources;
import app.binding.TextBindingAdapter;
import app.ui.listeners.ClickListener;
import app.ui3.ImageViewKt;
import app.ui3.ViewKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ObservableField;

public class CommentListBinding extends CommentBaseBinding implements ClickListener.ClickCallback {

    /**
     * Slot 0, the root, includes layout mr. Its binding lands in slot 7 of the mapped array and
     * becomes vComment; the array has 9 slots in all.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"mr"}
            , new int[] {7}
            , new int[] {R.layout.mr});
        sViewsWithIds = new SparseIntArray();
        // v_replies_area has no binding expression, so it is found by id and stored in slot 8,
        // which the constructor passes on as the last view.
        sViewsWithIds.put(R.id.v_replies_area, 8);
    }
    // replies shown by the last binding pass
    public List<ReplyItemModel> mOldComments;
    public final LinearLayout rootLayout;
    public final View.OnClickListener clickListener;

    public CommentListBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into the 9-slot array and hands it to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CommentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 reserves observer slots 0 to 5, which updateRegistration,
        // updateLiveDataRegistration and onFieldChange index into.
        super(bindingComponent, root, 6
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (CommentItemRowBinding) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            );
        // The layout tags were only needed by mapBindings to find these views, so they are cleared
        // once the views are held in fields.
        this.thumbnail.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftPanel.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        // Links vComment to this binding as its parent before the first rebind.
        setContainedBinding(this.vComment);
        this.root.setTag(null);
        this.rightPanel.setTag(null);
        setRootTag(root);
        // The click id 1 is passed back to onItemClick, which ignores it. The listener is attached
        // to the root view only in passes where the 0x80 bit is set.
        clickListener = new ClickListener(this, 1);
        // The field initializer left mDirtyFlags at all ones. invalidateAll narrows it to 0x80,
        // which every group mask in executeBindings includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included row is invalidated too, so its bindings rerun at the end of the same pass
        // through executeBindingsOn.
        vComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row also counts, so this binding reports itself dirty until
        // vComment has been bound.
        if (vComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 50 is the only one this binding accepts; any other id returns false and
        // changes no state.
        if (50 == variableId) {
            setViewModel((CommentHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CommentHeaderModel Model) {
        this.mViewModel = Model;
        synchronized(this) {
            // 0x40 is part of every group mask in executeBindings, so a new model makes all five
            // values be read and re-registered on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included row gets the same owner, so its LiveData bindings follow the same
        // lifecycle.
        vComment.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 3, 4 and 5 match the registrations made in executeBindings. Each case casts
        // the object to the type held in that slot; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onCommentsChanged((ObservableField<List<ReplyItemModel>>) object, fieldId);
            case 1 :
                return onAvatarChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onChildChanged((CommentItemRowBinding) object, fieldId);
            case 3 :
                return onNameChanged((LiveData<String>) object, fieldId);
            case 4 :
                return onRepliesExpandedChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onButtonTextChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one rule: only fieldId 0, meaning the whole observable changed,
     * sets its bit and returns true; any other field id is ignored.
     */
    public final boolean onRepliesExpandedChanged(ObservableBoolean RepliesExpanded, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }
    public final boolean onNameChanged(LiveData<String> Name, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    public final boolean onAvatarChanged(LiveData<String> Avatar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    public final boolean onButtonTextChanged(LiveData<String> ButtonText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
    }
    public final boolean onCommentsChanged(ObservableField<List<ReplyItemModel>> Comments, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    /**
     * Bit 0x4 is outside the 0xfb mask in executeBindings, so a change here reads no model value.
     * It keeps hasPendingBindings true until the next pass, which ends in
     * executeBindingsOn(vComment).
     */
    public final boolean onChildChanged(CommentItemRowBinding Child, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while the views are
        // being updated marks a new pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentHeaderModel model = mViewModel;
        ObservableField<List<ReplyItemModel>> modelComments = null;
        LiveData modelAvatar = null;
        LiveData modelName = null;
        ObservableBoolean modelRepliesExpanded = null;
        LiveData<String> modelButtonText = null;
        boolean repliesExpanded = false;
        boolean buttonTextVisible = false;
        List<ReplyItemModel> commentsGet = null;
        String avatar = null;
        String name = null;
        String buttonTextValue = null;
        String buttonText = null;

        // 0xfb covers every bit except 0x4. Each group mask below pairs one value's bit with 0x40
        // (model) and 0x80 (invalidateAll). For example, if only the avatar LiveData fired,
        // dirtyFlags is 0x2, only the 0xc2 tests pass, and only the image is reloaded.
        if ((dirtyFlags & 0xfbL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.comments
                        modelComments = model.getRepliesLiveData();
                    }
                    // Registration runs even when the model is null; passing null drops the
                    // observer left on the previous model's value.
                    updateRegistration(0, modelComments);
                    if (modelComments != null) {
                        commentsGet = modelComments.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.avatar
                        modelAvatar = model.getSecondaryText();
                    }
                    updateLiveDataRegistration(1, modelAvatar);
                    if (modelAvatar != null) {
                        avatar = (String) modelAvatar.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getPrimaryText();
                    }
                    updateLiveDataRegistration(3, modelName);
                    if (modelName != null) {
                        name = (String) modelName.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.repliesExpanded
                        modelRepliesExpanded = model.getVisibleFlag();
                    }
                    updateRegistration(4, modelRepliesExpanded);
                    if (modelRepliesExpanded != null) {
                        repliesExpanded = modelRepliesExpanded.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.buttonText
                        modelButtonText = model.getTitleLiveData();
                    }
                    updateLiveDataRegistration(5, modelButtonText);

                    if (modelButtonText != null) {
                        buttonTextValue = modelButtonText.getValue();
                    }

                    // A null value counts as not empty, so the count text stays visible; only an
                    // empty string hides it. The shown text is the replies_button_text resource
                    // formatted with the raw value.
                    boolean buttonTextIsEmpty = false;
                    if (buttonTextValue != null) {
                        buttonTextIsEmpty = buttonTextValue.isEmpty();
                    }
                    buttonText = durationText.getResources().getString(R.string.replies_button_text, buttonTextValue);
                    buttonTextVisible = !buttonTextIsEmpty;
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ImageView avatarView = this.thumbnail;
            // Runs only for the 0xc2 group, so the image is not reloaded when just the name, panel
            // or replies change. The same placeholder drawable fills both drawable arguments.
            ImageViewKt.loadImage(avatarView, avatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.avatar_placeholder), AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.avatar_placeholder), 0, 0, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewKt.setVisible(this.leftPanel, repliesExpanded);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextBindingAdapter.setText(this.titleText, name);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewKt.setVisible(this.durationText, buttonTextVisible);
            this.durationText.setText(buttonText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only when 0x80 is set, which happens through invalidateAll; a model change
            // alone does not reattach it.
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The previous list goes in before mOldComments is overwritten, so ItemBinder can
            // compare the old and new replies. Swapping these two steps would hand it the same
            // list twice.
            ItemBinder.bindItems(this.rightPanel, mOldComments, commentsGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                mOldComments = commentsGet;
        }
        // Runs the included row's pending bindings after this binding's own, within the same pass.
        executeBindingsOn(vComment);
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Both arguments are ignored, and a click with no model or no listener does nothing.
        CommentHeaderModel model = mViewModel;
        if (model != null) {
            CommentHeaderModel.Listener listener = model.getListener();
            if (listener != null) {
                listener.onHeaderClick();
            }
        }
    }

    /**
     * Read and written only inside synchronized(this) blocks in this class, apart from this
     * initializer.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comments
        flag 1 (0x2L): avatar
        flag 2 (0x4L): child
        flag 3 (0x8L): name
        flag 4 (0x10L): repliesExpanded
        flag 5 (0x20L): buttonText
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
