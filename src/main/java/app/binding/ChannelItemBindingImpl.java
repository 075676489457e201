/*
 * Binds a channel row. setChannel and setSelected store their value, set a bit in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, then updates only the views
 * whose inputs changed. Bit 0x1 (channel) drives the banner image and the two texts, and bit 0x2
 * (selected) drives the root view's tags. Bit 0x4, set by invalidateAll, forces both. Every read
 * and write of the flags holds the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel;

import app.binding.TextBindingAdapter;

import app.ui3.ViewKt;

import androidx.databinding.DataBindingComponent;

import delegate.ImageBinder;

import com.ixvonex.extractor.host.host_interface.BR;
import musicres.DrawableIds;
import musicres.ViewIds;

import androidx.core.content.ContextCompat;

public class ChannelItemBindingImpl extends ChannelItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view has no binding tag, so mapBindings finds it by id and stores it in slot 4
        // of the five-slot bindings array.
        sViewsWithIds.put(ViewIds.image, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    /**
     * Starts as -1, with all bits set. The constructor's invalidateAll narrows it to 0x4, the
     * full-refresh bit.
     */
    public long dirtyFlags = -1;

    public ChannelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 come from binding tags in the layout, and slot 0 is the root. A local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.banner.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
            
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setChannel((IBusinessChannel) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(Boolean selected) {
        
        this.mSelected = selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        
        notifyPropertyChanged(BR.selected);
        
        super.requestRebind();
    }
    @Override
    public void setChannel(IBusinessChannel channel) {
        
        this.mChannel = channel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        
        notifyPropertyChanged(BR.item);
        
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // The snapshot and the reset happen in one locked step. A setter that runs during binding
        // sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemDesc = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;
        com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel channel = mChannel;
        Boolean selected1 = mSelected;

        // Mask 0x5 is the channel bit or the full-refresh bit. For example, after only setSelected
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the texts and image are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null channel leaves all three strings null. Those nulls are still passed to
                // the image loader and the text adapter below.
                if (channel != null) {
                    // read item.title
                    itemTitle = channel.getTitle();
                    // read item.image
                    itemImage = channel.getImage();
                    // read item.desc
                    itemDesc = channel.getDesc();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ImageBinder.loadRoundedInt(this.banner, itemImage, 68, true, ContextCompat.getDrawable(this.banner.getContext(), DrawableIds.placeholderBackground), ContextCompat.getDrawable(this.banner.getContext(), DrawableIds.placeholderBackground));
            TextBindingAdapter.setText(this.title, itemTitle);
            TextBindingAdapter.setText(this.subtitle, itemDesc);
        }
        // Mask 0x6 is the selected bit or the full-refresh bit. Toggling selection alone therefore
        // touches only the root's tags.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewKt.setTags(this.rootLayout, null, null, selected1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


}
