/*
 * Binds one notification row. When the item is replaced, the NotificationItemModel's avatar and
 * background image URLs, content text, time text and read flag are pushed into the row's views.
 * Two click listeners, built once in the constructor and attached on a full pass, forward row and
 * favorite-button clicks to whichever item is current. The listener and count variables are stored
 * but do not schedule a rebind.
 */
package gr;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import notification.NotificationItemModel;

import resources2.BR;
import resources2.DrawableIds;

import callback.ClickHandler;

import app.ui3.ImageViewKt;
import app.ui3.ViewKt;

import app.paging.ItemEventListener;

/**
 * Row binding for one notification item. Clicks arrive through ClickHandler as ids 1 and 2.
 */
public class ProfileItemBindingImpl extends ProfileItemBinding implements ClickHandler.Listener {
    /**
     * Both are null because the layout has no includes and no id-only views, so mapBindings fills
     * the seven slots from tagged views alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Bit 1 marks a new item and bit 8 a full rebind; the -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] data) {
        // 0 observable slots, so onFieldChange never has anything to handle. The data indices
        // follow the layout tags; for example, the favorite image is data[3] and the divider
        // data[1].
        super(bindingComponent,root, 0, (ConstraintLayout) data[0], (CircleImageView) data[2]
                , (ImageView) data[4], (TextView) data[5]
                , (TextView) data[6], (ImageView) data[3], (View) data[1]);
        this.mRootLayout.setTag(null);
        this.mAvatar.setTag(null);
        this.mBackground.setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        this.mFavorite.setTag(null);
        this.mDivider.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int index, Object value) {
        // Only setItem marks a dirty bit; listener and count are stored without a rebind. A value
        // of the wrong type fails its cast.
        if (BR.item == index) {
            this.setItem((NotificationItemModel) value);
        } else if (BR.listener == index) {
            this.setImages((ItemEventListener<NotificationItemModel>) value);
        } else if (BR.count == index) {
            this.setCount((Integer) value);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(NotificationItemModel notificationItemModel) {
        this.mItem = notificationItemModel;

        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setImages(ItemEventListener<NotificationItemModel> images) {
        this.mItems = images;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationItemModel item = this.mItem;
        String avatarUrl = null;
        Context context;
        String imageUrl = null;
        String date = null;
        boolean isRead = false;
        String title = null;
        // Non-zero for a new item (bit 1) or a full rebind (bit 8); 9 is the union of the two.
        long doi = 9L & dirtyFlags;

        if (doi != 0) {
            if (item != null) {
                imageUrl = item.getImageUrl();
                isRead = item.getRead();
                date = item.getTime();
                avatarUrl = item.getAvatarUrl();
                title = item.getContent();
            }
            // Inverted so the divider shows for unread items; with a null item the value becomes
            // true.
            isRead = !isRead;
        }

        // The listeners attach only on the full-rebind bit, as on the first pass. They read mItem
        // at click time, so they follow later item changes without being set again.
        if ((dirtyFlags & 8L) != 0) {
            this.mRootLayout.setOnClickListener(this.mCallback1);
            this.mFavorite.setOnClickListener(this.mCallback2);
        }

        if (doi != 0) {
            ImageView iv = this.mAvatar;
            context = iv.getContext();
            // The same placeholder drawable fills both drawable arguments; a null URL from a null
            // item still reaches loadImage.
            ImageViewKt.loadImage(iv, avatarUrl
                    , androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.avatarPlaceholder)
                    ,androidx.appcompat.content.res.AppCompatResources.getDrawable(iv.getContext(), DrawableIds.avatarPlaceholder)
                    ,0,0,false);
            ImageView iv2 = this.mBackground;
            ImageViewKt.loadImage(iv2, imageUrl
                    ,androidx.appcompat.content.res.AppCompatResources.getDrawable(iv2.getContext(), DrawableIds.imagePlaceholder),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(iv2.getContext(), DrawableIds.imagePlaceholder)
                    ,0, 0, false);
            this.mTitle.setText(title);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, unlike
            // the plain setText used for the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, date);
            ViewKt.setVisible(this.mDivider, isRead);
        }
    }



    /**
     * Id 1 (row) calls onItemClick, and id 2 (favorite) passes the clicked view to
     * showOptionsMenu. A null item or any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        NotificationItemModel item = null;
        if (id != 1) {
            if (id == 2) {
                item = this.mItem;
                if (item != null) {
                    item.showOptionsMenu(view);
                }
            }
        } else {
            item = this.mItem;
            if (item != null) {
                item.onItemClick();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 8 lies in both the doi mask and the listener check, so
            // a full pass redraws every view and attaches the listeners again.
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is never a change to handle.
        return false;
    }
}
