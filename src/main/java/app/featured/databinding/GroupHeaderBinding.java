/*
 * Abstract binding for the group header layout. It exposes the layout's container and title text
 * view, plus integer count and level values whose setters a subclass implements. The static bind
 * methods attach a binding to a view already inflated from the group header layout, using the
 * default binding component unless the caller supplies one.
 */
package app.featured.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import featuredres.FeaturedLayouts;

public abstract class GroupHeaderBinding extends ViewDataBinding {
    public int count;
    public final LinearLayout linearLayout;
    public int level;
    public final TextView titleView;

    public GroupHeaderBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.linearLayout = linearLayout;
        this.titleView = textView;
    }

    public static GroupHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupHeaderBinding bind(View view, Object bindingComponent) {
        return (GroupHeaderBinding) ViewDataBinding.bind(bindingComponent, view, FeaturedLayouts.groupHeader);
    }

    public abstract void setCount(int count);

    public abstract void setLevel(int level);
}
