/*
 * Binds a channel row from a SubscriptionChannelItem. The avatar, title and subscriber count come
 * from the item, click listeners join the root to the item and an ItemEventListener, and tags
 * record the position and item. Each of the three setters sets its own dirty bit and requests a
 * rebind. executeBindings takes and clears the flags, then runs only the steps whose inputs
 * changed.
 */
package subscription.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChannelItemBinding extends ChannelHeaderBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 avatar, 2 title, 3 subscriber count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subscriberCount.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so the row is filled even before any setter runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit; every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @org.jetbrains.annotations.Nullable Object variable) {
        boolean variableSet = true;
        // Each known id goes to its typed setter; any other id returns false and changes nothing.
        if (ui.route.BR.observableViewModel == variableId) {
            setObservableViewModel((app.paging.ItemEventListener) variable);
        }
        else if (ui.route.BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (ui.route.BR.channelItem == variableId) {
            setChannelItem((subscription.SubscriptionChannelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, the input for the texts, the image, the click listeners and the tags.
     */
    public void setChannelItem(@org.jetbrains.annotations.Nullable subscription.SubscriptionChannelItem ChannelItem) {
        this.mChannelItem = ChannelItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ui.route.BR.channelItem);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only the click-listener step reads.
     */
    public void setObservableViewModel(@org.jetbrains.annotations.Nullable app.paging.ItemEventListener ObservableViewModel) {
        this.mObservableViewModel = ObservableViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ui.route.BR.observableViewModel);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which only the tag step reads.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ui.route.BR.position);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear happens under the lock, so a variable set during the pass marks a
        // new rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        subscription.SubscriptionChannelItem ChannelItem = mChannelItem;
        app.paging.ItemEventListener ObservableViewModel = mObservableViewModel;
        int Position = mPosition;
        // read channelItem != null ? channelItem.subscriberCount : null
        java.lang.String channelItemSubscriberCount = null;
        // read app.ext.StringLookupKt.lookupOrNull(title)
        java.lang.String appExtStringLookupKtLookupOrNullTitle = null;
        // read channelItem != null ? channelItem.image : null
        java.lang.String channelItemImage = null;

        // 0xf covers every bit; the inner 0x9 test limits the reads to when the item or a full
        // refresh changed.
        if ((dirtyFlags & 0xfL) != 0) {



                // read channelItem != null ? channelItem.title : null
                java.lang.String channelItemTitle = null;

                if ((dirtyFlags & 0x9L) != 0) {

                        // With a null item the title, image and count stay null: the texts are
                        // cleared and the avatar shows only the placeholder.
                        if (ChannelItem != null) {
                            // read channelItem.subscriberCount
                            channelItemSubscriberCount = ChannelItem.getSubscriberCount();
                            // read channelItem.title
                            channelItemTitle = ChannelItem.getTitle();
                            // read channelItem.image
                            channelItemImage = ChannelItem.getImage();
                        }

						// read app.ext.StringLookupKt.lookupOrNull(title)
						appExtStringLookupKtLookupOrNullTitle = app.ext.StringLookupKt.lookupOrNull(channelItemTitle);
                }
        }
        // 0xb is item 0x1, listener 0x2 and full 0x8, so the listeners are rebound when either
        // object they join changes.
        if ((dirtyFlags & 0xbL) != 0) {

            app.selvotro.RecyclerBindings.bindClickListeners(this.rootLayout, ChannelItem, ObservableViewModel, false);
        }
        // 0xd is item 0x1, position 0x4 and full 0x8. For example, after setPosition alone the
        // flags are 0x4: only this step runs, because 0x4 & 0xb and 0x4 & 0x9 are both 0.
        if ((dirtyFlags & 0xdL) != 0) {

            app.ui3.ViewKt.setTags(this.rootLayout, null, Position, ChannelItem);
        }
        // Runs on an item change or a full refresh; the title shown is the lookupOrNull result,
        // while the count text is the raw string.
        if ((dirtyFlags & 0x9L) != 0) {

            app.ui3.ImageViewKt.loadImage(this.avatar, channelItemImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), ui.route.Drawables.placeholder), null, 0, 0, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, appExtStringLookupKtLookupOrNullTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriberCount, channelItemSubscriberCount);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelItem
        flag 1 (0x2L): observableViewModel
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
