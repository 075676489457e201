/*
 * Binds a channel card. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind: 0x1 item, 0x2 position, 0x4 listener, 0x8 subscribed, 0x10 transmit, and 0x20 for a full
 * refresh from invalidateAll. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. Item data drives the avatar, title, subscriber count
 * and the button's text and colour. The subscribed flag drives the button's visibility, and a
 * button click reports item, position and transmit to the listener.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import channel.BR;
import app.channel4.ChannelDetailWrapper;
import app.res.ColorIds;
import app.res.StringIds;
import callback.BindingClickListener;
import app.ext.StringLookupKt;

public class ChannelCardBindingImpl extends app.ui.binding2.ChannelCardBinding implements BindingClickListener.ClickListener {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x20 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ChannelCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five tagged views from the inflated tree into an array indexed by
        // binding tag; there are no includes and no views found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public ChannelCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout, 1 the avatar, 2 the title, 4 the subscribe button
        // and 3 the subscriber count, so the button and the count are not in layout order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.subscribeButton.setTag(null);
        this.subscriberCount.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        // Sets the full refresh bit, so the first executeBindings sets every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets fresh bits and causes another pass, instead of losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelDetailWrapper item = this.item;
        boolean androidDatabindingCollectionsDynamicTernaryBooleanVariable0 = subscribed;
        java.lang.String itemSubscriberCount = null;
        java.lang.String itemTitle = null;
        int androidDatabindingCollectionsDynamicTernaryIntVariable0 = 0;
        boolean itemHaveSubscribed = false;
        java.lang.String itemImage = null;
        java.lang.String formattedTitle = null;
        java.lang.String androidDatabindingCollectionsDynamicTernary1 = null;
        int androidDatabindingCollectionsDynamicTernaryVisibility0 = 0;

        // Mask 0x21 runs when the item changed or on a full refresh. For example, after setItem
        // the flags are 0x1, and 0x1 & 0x21 is nonzero; setPosition alone gives 0x2 and skips
        // every item view.
        if ((dirtyFlags & 0x21L) != 0) {




                // A null item leaves the strings null and itemHaveSubscribed false, so the button
                // shows the unsubscribed text and colour.
                if (item != null) {
                    // read item.subscriberCount
                    itemSubscriberCount = item.getSubscriberCount();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.haveSubscribed
                    itemHaveSubscribed = item.getHaveSubscribed();
                    // read item.image
                    itemImage = item.getImage();
                }
            if ((dirtyFlags & 0x21L) != 0) {
                if(itemHaveSubscribed) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


            // The title shown is the result of lookupOrNull on the raw item title, not the raw
            // title itself.
            formattedTitle = StringLookupKt.lookupOrNull(itemTitle);
            // Text and colour both follow item.haveSubscribed and are independent of the separate
            // subscribed variable.
            androidDatabindingCollectionsDynamicTernary1 = this.subscribeButton.getResources().getString(itemHaveSubscribed ? StringIds.subscribed : StringIds.subscribe);
            androidDatabindingCollectionsDynamicTernaryIntVariable0 = ViewDataBinding.getColorFromResource(this.subscribeButton, itemHaveSubscribed ? ColorIds.subscribedText : ColorIds.subscribeText);
        }
        // Mask 0x28 runs when subscribed changed or on a full refresh.
        if ((dirtyFlags & 0x28L) != 0) {
            if(androidDatabindingCollectionsDynamicTernaryBooleanVariable0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // When subscribed is true the value stays 0, which is View.VISIBLE. When it is false
            // the button becomes INVISIBLE and keeps its layout space.
            if (!androidDatabindingCollectionsDynamicTernaryBooleanVariable0) {
                    androidDatabindingCollectionsDynamicTernaryVisibility0 = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            delegate.ImageBinder.loadAvatar(this.avatar, itemImage);
            TextViewBindingAdapter.setText(this.title, formattedTitle);
            TextViewBindingAdapter.setText(this.subscribeButton, androidDatabindingCollectionsDynamicTernary1);
            this.subscribeButton.setTextColor(androidDatabindingCollectionsDynamicTernaryIntVariable0);
            TextViewBindingAdapter.setText(this.subscriberCount, itemSubscriberCount);
        }
        // The click listener object never changes, so it is attached only on a full refresh.
        // Because onClick reads the listener, position and transmit fields at click time, changing
        // them needs no rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.subscribeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.subscribeButton.setVisibility(androidDatabindingCollectionsDynamicTernaryVisibility0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes each known id to its setter and returns false for any other id. A null value for
        // position or subscribed would throw when unboxed.
        if (BR.item == variableId) {
            setItem((ChannelDetailWrapper) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.ixvonex.module.channel_impl.ChannelEventListener) variable);
        }
        else if (BR.subscribed == variableId) {
            setSubscribed((Boolean) variable);
        }
        else if (BR.transmit == variableId) {
            setTransmit((com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is never tested in executeBindings, because position is only read when the button is
     * clicked.
     */
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setItem(ChannelDetailWrapper Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setSubscribed(boolean Subscribed) {
        this.subscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subscribed);
        super.requestRebind();
    }

    public void setTransmit(com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit Transmit) {
        this.transmit = Transmit;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.transmit);
        super.requestRebind();
    }

    public void setListener(com.ixvonex.module.channel_impl.ChannelEventListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // item
        ChannelDetailWrapper item = this.item;
        // position
        int position = this.position;
        // listener
        com.ixvonex.module.channel_impl.ChannelEventListener listener = this.listener;
        // transmit
        com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit transmit = this.transmit;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onSubscribeClick(callbackArg_0, item, position, transmit);
        }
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
            // Assigns the value rather than ORing it, which replaces any pending bits. Every mask
            // in executeBindings includes 0x20, so nothing pending is skipped.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
