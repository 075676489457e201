/*
 * Fills an icon, a live dot, a divider and a label from a SubscriptionChannelItemDelegate.
 * setChannel stores the delegate, sets dirty bit 0x1 under the object lock and requests a rebind.
 * executeBindings then takes and clears the flags, reads the delegate's fields, and pushes the
 * image, the two visibilities and the looked-up title to the views. The icon size is only stored:
 * it sets no flag and executeBindings never reads it.
 */
package subscription.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChannelHeaderIconBinding extends ChannelHeaderIconBindingBase {

    /**
     * Both tables are null, so every bound view is reached through the tags that mapBindings
     * walks, not through plain view IDs.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final View divider;
    @NonNull
    public final View liveDot;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public ChannelHeaderIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 icon, 2 live dot, 3 divider, 4 label; the delegating
        // constructor casts each slot by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ChannelHeaderIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
        );
        // Clears the tag mapBindings used to find the view, now that the reference is held in a
        // field.
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.liveDot = (View) bindings[2];
        this.liveDot.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get their initial state even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining dirty bit counts as pending, including the all-ones start value before
        // invalidateAll replaces it.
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
            // 0x4 is the "refresh everything" bit; executeBindings tests mask 0x5, so a full
            // invalidation refreshes the channel views even when no channel has been set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never asks for a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @org.jetbrains.annotations.Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout; the position id is routed to setIconSize.
        if (ui.route.BR.channelItem == variableId) {
            setChannel((subscription.SubscriptionChannelItemDelegate) variable);
        }
        else if (ui.route.BR.position == variableId) {
            setIconSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The delegate is stored before the bit is set, so the rebind the bit triggers reads the new
     * value.
     */
    @Override
    public void setChannel(@org.jetbrains.annotations.Nullable subscription.SubscriptionChannelItemDelegate Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ui.route.BR.channelItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets a fresh bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        subscription.SubscriptionChannelItemDelegate Channel = mChannel;

        // 0x5 is the channel bit 0x1 plus the full-refresh bit 0x4; without either one, no view is
        // touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // read channel.live
                boolean channelLive = false;
                // read channel.title
                java.lang.String channelTitle = null;
                // read channel != null ? channel.image : null
                java.lang.String channelImage = null;
                // read channel.hasNew
                boolean channelHasNew = false;
                // read channel.live ? 0 : 8
                int channelLiveVisibilityTrueVisibilityFalse = 0;
                // read app.ext.StringLookupKt.lookupOrNull(channel.title)
                java.lang.String appExtStringLookupKtLookupOrNullChannelTitle = null;
                // read channel.hasNew ? 0 : 8
                int channelHasNewVisibilityTrueVisibilityFalse = 0;

                // With a null channel the defaults remain: live and hasNew false, title and image
                // null. The dot and the divider get 8 (GONE), and the icon gets only the
                // placeholder.
                if (Channel != null) {
                    // read channel.live
                    channelLive = Channel.isLive();
                    // read channel.title
                    channelTitle = Channel.getTitle();
                    // read channel.image
                    channelImage = Channel.getImage();
                    // read channel.hasNew
                    channelHasNew = Channel.getHasNew();
                }

                // The branch bits 0x40/0x20 and 0x10/0x8 are set only on the local copy, so they
                // never reach mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(channelLive) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(channelHasNew) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read channel.live ? 0 : 8
                    channelLiveVisibilityTrueVisibilityFalse = channelLive ? 0 : 8;

                // read app.ext.StringLookupKt.lookupOrNull(channel.title)
                appExtStringLookupKtLookupOrNullChannelTitle = app.ext.StringLookupKt.lookupOrNull(channelTitle);

                    // read channel.hasNew ? 0 : 8
                    channelHasNewVisibilityTrueVisibilityFalse = channelHasNew ? 0 : 8;

            // The placeholder drawable is resolved from the icon's own context on every pass; the
            // remaining arguments are passed through unchanged.
            app.ui3.ImageViewKt.loadImage(
                                                icon,
                                                channelImage,
                                                androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(),ui.route.Drawables.placeholder),
                                                null,
                                                0,
                                                0,
                                                true
            );



            // 0 is View.VISIBLE and 8 is View.GONE; for example, a live channel yields 0 and shows
            // the dot.
            this.liveDot.setVisibility(channelLiveVisibilityTrueVisibilityFalse);

            // The divider's visibility follows hasNew, so it shows only when hasNew is true.
            this.divider.setVisibility(channelHasNewVisibilityTrueVisibilityFalse);
            // The label gets the result of lookupOrNull on the title, not the raw title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, appExtStringLookupKtLookupOrNullChannelTitle);
        }
    }
    /**
     * Stores the size without marking anything dirty, so this setter alone never causes a rebind.
     */
    @Override
    public void setIconSize(int IconSize) {
        this.mIconSize = IconSize;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 2 (0x4L): null
        flag 3 (0x8L): channel.hasNew ? 0 : 8 == false
        flag 4 (0x10L): channel.hasNew ? 0 : 8 == true
        flag 5 (0x20L): channel.live ? 0 : 8 == false
        flag 6 (0x40L): channel.live ? 0 : 8 == true
    flag mapping end*/
}
