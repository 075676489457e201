/*
 * Binds a comment header to a CommentHeaderModel. The model's title LiveData fills the label as a
 * string resource, its avatar LiveData feeds the avatar image, and a click on the root layout
 * calls the model's HeaderListener. Dirty bits 0x1 and 0x2 come from the two observed LiveData,
 * 0x4 from setItem and 0x8 from invalidateAll. executeBindings tests masks over these bits, so a
 * change to one LiveData refreshes only its own view. Both LiveData are re-registered on every
 * pass that reads them, which keeps observation on the current model's objects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.listeners.ClickListener;
import app.ui3.ImageViewKt;
import comment.CommentHeaderModel;
import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

public class CommentHeaderBindingImpl extends CommentHeaderBinding implements ClickListener.ClickCallback {

    /**
     * Built in the constructor with this binding as its callback and source id 1, and attached to
     * the root layout on a pass that has bit 0x8.
     */
    public final View.OnClickListener mCallback1;
    // values
    public long mDirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CommentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three tagged slots and no views mapped by id, since both arrays are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CommentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the title LiveData and slot 1 for
        // the avatar LiveData.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the title LiveData and slot 1 the avatar LiveData, matching the
        // updateLiveDataRegistration indexes in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<Integer>) variable, fieldId);
            case 1 :
                return onChangeText((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeCount(androidx.lifecycle.MutableLiveData<Integer> item, int fieldId) {
        // Only field id 0 marks the title dirty (bit 0x1), and returning true asks for a rebind;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeText(androidx.lifecycle.MutableLiveData<String> item, int fieldId) {
        // Same rule as onChangeCount, but for the avatar and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted; other ids return false.
        if (50 == variableId) {
            setItem((CommentHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(CommentHeaderModel item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new item refreshes both the label and
            // the avatar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentHeaderModel item = this.item;

        int itemGetCountRes = 0;
        String commentHeaderModelGetUserAvatarValue = null;
        Integer commentHeaderModelGetCountValue = null;
        LiveData itemGetUserAvatar = null;
        LiveData itemGetCount = null;

        // 0xf is the union of the two masks below.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: the title LiveData changed, a new item was set, or everything
            // was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if(item != null) {
                    // read item.getTitleResId
                    itemGetCount = item.getTitleResId();
                }
                // Called even when item is null, which clears slot 0 so a previous model's
                // LiveData stops triggering passes.
                updateLiveDataRegistration(0, itemGetCount);


                // A null LiveData or a null value leaves itemGetCountRes at 0 after safeUnbox.
                if (itemGetCount != null) {
                    // read item.getTitleResId.f()
                    commentHeaderModelGetCountValue = (Integer) itemGetCount.getValue();
                }


                // read safeUnbox(item.getTitleResId.f())
                itemGetCountRes = ViewDataBinding.safeUnbox(commentHeaderModelGetCountValue);
        }
            // 0xe = 0x2 | 0x4 | 0x8. For example, an avatar change alone (0x2) fails the 0xd test
            // and passes this one, so only the image reloads.
            if ((dirtyFlags & 0xeL) != 0) {

                if(item != null) {
                    // read item.getUserAvatar
                    itemGetUserAvatar = item.getUserAvatar();
                }
                updateLiveDataRegistration(1, itemGetUserAvatar);


                if (itemGetUserAvatar != null) {
                    // read item.getUserAvatar.f()
                    commentHeaderModelGetUserAvatarValue = (String) itemGetUserAvatar.getValue();
                }
        }
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {
            // Only the invalidate bit 0x8 attaches the listener, since mCallback1 is final and
            // never changes.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model or LiveData passes a null URL; the same drawable resource is given for
            // both drawable arguments.
            ImageViewKt.loadImage(this.avatarImage, commentHeaderModelGetUserAvatarValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.o1), androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.o1), 0, 0, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Calls the setText(int) overload, so the value is treated as a string resource id.
            this.label.setText(itemGetCountRes);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceIndex, View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        CommentHeaderModel item = this.item;


        // The model and its listener are read at click time, so a model set after binding is used
        // without a rebind; a null item or null listener makes the click do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            CommentHeaderModel.HeaderListener itemListener = item.getListener();
            if (itemListener != null) {
                itemListener.onHeaderClick();
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item.getTitleResId
        flag 1 (0x2L): item.getUserAvatar
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
