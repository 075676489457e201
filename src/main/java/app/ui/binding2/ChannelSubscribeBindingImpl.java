/*
 * Binds a subscribable channel row. Each setter stores its variable, sets its bit in mDirtyFlags
 * (0x1 item, 0x2 position, 0x4 listener, 0x8 subscribed, 0x10 transmit) and requests a rebind;
 * invalidateAll sets 0x20. executeBindings takes and clears the bits under the lock and updates
 * only the views they affect. Item data fills the avatar, the texts and the button style, and
 * subscribed controls the button's visibility. Two click listeners send either a row click or a
 * subscribe click to the listener through onClick.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import channel.BR;
import app.res.ColorIds;
import channel.ContainerIds;
import app.res.StringIds;
import callback.BindingClickListener;
import delegate.ChannelDelegate;
import channel.items2.ChannelPageChannelItem;

public class ChannelSubscribeBindingImpl extends app.ui.binding2.ChannelSubscribeBinding implements BindingClickListener.ClickListener {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The container is found by view id at index 6 and has no bound expression, so its tag
        // stays.
        viewsWithIds.put(ContainerIds.container, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    public final android.view.View.OnClickListener subscribeClickListener;
    public final android.view.View.OnClickListener itemClickListener;

    public ChannelSubscribeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the avatar, 2 the title, 3 the subscriber count, 4 the
        // video count, 5 the subscribe button and 6 the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public ChannelSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.subscribeButton.setTag(null);
        this.subscriberCount.setTag(null);
        this.videoCount.setTag(null);
        setRootTag(root);
        // listeners
        this.subscribeClickListener = new BindingClickListener(this, 2);
        this.itemClickListener = new BindingClickListener(this, 1);
        // Sets the full refresh bit, so the first pass fills every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter called during the pass
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once here, and every item-driven value below comes from this snapshot.
        ChannelDelegate item = this.item;
        boolean androidDatabindingCollectionsDynamicTernaryBooleanVariable0 = subscribed;
        java.lang.String itemSubscriberCount = null;
        boolean itemHaveSubscribed = false;
        java.lang.String itemTitle = null;
        int androidDatabindingCollectionsDynamicTernaryIntVariable0 = 0;
        java.lang.String itemImage = null;
        java.lang.String itemVideoCount = null;
        java.lang.String androidDatabindingCollectionsDynamicTernary1 = null;
        int androidDatabindingCollectionsDynamicTernaryVisibility0 = 0;

        // Mask 0x21 means the item changed or a full refresh is pending. For example, setItem sets
        // 0x1, and 0x1 & 0x21 is nonzero; setPosition's 0x2 or setTransmit's 0x10 skips every view
        // update.
        if ((dirtyFlags & 0x21L) != 0) {



                // A null item leaves every string null and itemHaveSubscribed false, so the button
                // falls back to the subscribe text and colour.
                if (item != null) {
                    // read item.subscriberCount
                    itemSubscriberCount = item.getSubscriberCount();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.haveSubscribed
                    itemHaveSubscribed = item.getHaveSubscribed();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.videoCount
                    itemVideoCount = item.getVideoCount();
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


            // Button text and colour follow item.haveSubscribed, not the subscribed variable,
            // which only affects visibility.
            androidDatabindingCollectionsDynamicTernary1 = this.subscribeButton.getResources().getString(itemHaveSubscribed ? StringIds.subscribed : StringIds.subscribe);
            androidDatabindingCollectionsDynamicTernaryIntVariable0 = ViewDataBinding.getColorFromResource(this.subscribeButton, itemHaveSubscribed ? ColorIds.subscribedText : ColorIds.subscribeText);
        }
        // Mask 0x28 means subscribed changed or a full refresh is pending.
        if ((dirtyFlags & 0x28L) != 0) {
            if(androidDatabindingCollectionsDynamicTernaryBooleanVariable0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // When subscribed is true the value stays 0, which is View.VISIBLE. When it is false
            // the button becomes INVISIBLE and still takes its space in the layout.
            if (!androidDatabindingCollectionsDynamicTernaryBooleanVariable0) {
                    androidDatabindingCollectionsDynamicTernaryVisibility0 = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            delegate.ImageBinder.loadAvatar(this.avatar, itemImage);
            // Unlike ChannelCardBindingImpl, this shows the title as given, with no lookup.
            TextViewBindingAdapter.setText(this.title, itemTitle);
            TextViewBindingAdapter.setText(this.subscribeButton, androidDatabindingCollectionsDynamicTernary1);
            this.subscribeButton.setTextColor(androidDatabindingCollectionsDynamicTernaryIntVariable0);
            TextViewBindingAdapter.setText(this.subscriberCount, itemSubscriberCount);
            TextViewBindingAdapter.setText(this.videoCount, itemVideoCount);
        }
        // Both listeners are fixed objects that read fields at click time. They are attached once
        // on a full refresh and need no re-attaching when listener, position or transmit change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.root.setOnClickListener(itemClickListener);
            this.subscribeButton.setOnClickListener(subscribeClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.subscribeButton.setVisibility(androidDatabindingCollectionsDynamicTernaryVisibility0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes each known id to its setter and returns false for any other id. A null Integer or
        // Boolean for position or subscribed would throw when unboxed.
        if (BR.item == variableId) {
            setItem((ChannelPageChannelItem) variable);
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

    public void setItem(ChannelPageChannelItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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

    /**
     * Bit 0x2 is never tested in executeBindings, because the position only matters for the
     * subscribe click.
     */
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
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

    @Override
    public void setSubscribed(boolean Subscribed) {
        this.subscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subscribed);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 is the row click and 2 the subscribe button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // listener
                com.ixvonex.module.channel_impl.ChannelEventListener listener = this.listener;
                // item
                ChannelPageChannelItem item = this.item;
                // transmit
                com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit transmit = this.transmit;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;



                // The row click needs both a listener and an item, and it passes
                // item.getRealChannel() rather than the item itself.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {



                        listener.onChannelItemClick(callbackArg_0, item.getRealChannel(), transmit);
                    }
                }
                break;
            }
            case 2: {
                // item
                ChannelPageChannelItem item = this.item;
                // position
                int position = this.position;
                // listener
                com.ixvonex.module.channel_impl.ChannelEventListener listener = this.listener;
                // transmit
                com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit transmit = this.transmit;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The subscribe click only needs a listener. It passes the item, which may be
                // null, along with the current position.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onSubscribeClick(callbackArg_0, item, position, transmit);
                }
                break;
            }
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
            // Assigns 0x20 rather than ORing it, which drops other pending bits. Every mask in
            // executeBindings contains 0x20, so nothing pending is skipped.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
