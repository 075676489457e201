/*
 * Declares the binding contract for a mixes list row. Its thumbnail, avatar, title and description
 * views are fixed at construction. Subclasses implement setters that store a mixes item and a
 * selected flag and schedule a rebind. The static bind methods attach an already inflated view to
 * its binding through the data-binding library.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem;

import app.music.LayoutIds;

public abstract class MixesItemBinding extends ViewDataBinding {
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView avatar;
    public final TextView title;
    public final TextView description;

    /**
     * These are backing fields read by the subclass's executeBindings. The getters return them
     * without scheduling any rebind.
     */
    public Boolean mSelected;
    public IBusinessMixesItem mItem;

    public MixesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView thumbnail, AppCompatImageView avatar, TextView title, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.avatar = avatar;
        this.title = title;
        this.description = description;
    }

    public abstract void setSelected(Boolean selected);
    public Boolean getSelected() { return mSelected; }

    public abstract void setItem(IBusinessMixesItem item);
    public IBusinessMixesItem getItem() { return mItem; }

    public static MixesItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static MixesItemBinding bind(View view, Object component) {
        // Hands the mixes item layout id to the library, which uses it to pick the binding class
        // created for this view.
        return (MixesItemBinding) ViewDataBinding.bind(component, view, LayoutIds.mixesItem);
    }

}
