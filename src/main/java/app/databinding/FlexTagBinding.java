/*
 * Abstract binding for a flexbox tag layout with a title text, holding four variables whose
 * setters subclasses implement, and static helpers that attach a binding to an existing view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.DataBindingUtil;
import fission.LayoutIds;

public abstract class FlexTagBinding extends ViewDataBinding {
    public final FlexboxLayout flexLayout;

    /**
     * Each getter returns its field as stored: null or false until a value is written.
     */
    protected View.OnClickListener clickListener;

    protected boolean selected;

    protected boolean checked;

    protected boolean expanded;

    public final TextView titleView;

    public FlexTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          FlexboxLayout flexLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexLayout = flexLayout;
        this.titleView = titleView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() { return clickListener; }

    public abstract void setSelected(boolean selected);
    public boolean getSelected() { return selected; }

    public abstract void setChecked(boolean checked);
    public boolean getChecked() { return checked; }

    public abstract void setExpanded(boolean expanded);
    public boolean getExpanded() { return expanded; }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set.
     */
    public static FlexTagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlexTagBinding bind(View view, Object component) {
        // The concrete binding is resolved from the layout id LayoutIds.flexTag; the cast expects
        // that id to map to a FlexTagBinding.
        return (FlexTagBinding) ViewDataBinding.bind(component, view, LayoutIds.flexTag);
    }
}
