/*
 * Binds a mixes row. setItem sets dirty bit 0x1 and setSelected sets 0x2, and each then requests a
 * rebind. invalidateAll sets 0x4 to force a full pass. executeBindings takes and clears the flags
 * under the instance lock. It loads the item image into the avatar and fills the title and
 * description when bit 0x1 or 0x4 is present. It updates the root view's tags when bit 0x2 or 0x4
 * is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem;

import app.binding.TextBindingAdapter;

import app.ui3.ViewKt;

import androidx.databinding.DataBindingComponent;

import delegate.ImageBinder;

import com.ixvonex.extractor.host.host_interface.BR;
import app.music.DimenIds;
import musicres.DrawableIds;
import musicres.ViewIds;

import androidx.core.content.ContextCompat;

public class MixesItemBindingImpl extends MixesItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by id rather than by binding tag and lands in slot 4 of the
        // five-slot array.
        sViewsWithIds.put(ViewIds.image, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    /**
     * Begins with all bits set. The constructor's invalidateAll replaces this with 0x4.
     */
    public long dirtyFlags = -1;

    public MixesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MixesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the avatar, 2 the description, 3 the title and 0 the root. A local field count
        // of 0 means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
            
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than item and selected, which tells the caller the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((IBusinessMixesItem) variable);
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
    public void setItem(IBusinessMixesItem item) {
        
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        
        notifyPropertyChanged(BR.item);
        
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Copying and zeroing in one locked block keeps setters on other threads from losing a bit
        // set mid-pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemDesc = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;
        com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem item1 = mItem;
        Boolean selected1 = mSelected;

        // Mask 0x5 is the item bit or the full-refresh bit. For example, setItem alone gives flags
        // 0x1, which passes this check, while 0x1 & 0x6 is 0, so the tags are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the three strings stay null, and the nulls are still handed to
                // the loader and text adapter.
                if (item1 != null) {
                    // read item.title
                    itemTitle = item1.getTitle();
                    // read item.image
                    itemImage = item1.getImage();
                    // read item.desc
                    itemDesc = item1.getDesc();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The corner value is read from a dimension resource as a float at bind time. The same
            // placeholder color drawable is given for both drawable arguments.
            ImageBinder.loadRoundedFloat(this.avatar, itemImage, this.avatar.getResources().getDimension(DimenIds.cornerRadius), false, ContextCompat.getDrawable(this.avatar.getContext(), DrawableIds.placeholderColor), ContextCompat.getDrawable(this.avatar.getContext(), DrawableIds.placeholderColor));
            TextBindingAdapter.setText(this.title, itemTitle);
            TextBindingAdapter.setText(this.description, itemDesc);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewKt.setTags(this.rootLayout, null, null, selected1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, which every mask in executeBindings includes.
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
