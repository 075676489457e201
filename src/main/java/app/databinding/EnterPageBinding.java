/*
 * Abstract binding for the enter page layout: holds its two icons, container, input and title
 * views, and the checked, enabled, visible, title and click-listener values. Static bind helpers
 * attach it to an already inflated view. The setters are abstract, so EnterPageBindingImpl can
 * mark its own dirty bits and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.Layouts;

public abstract class EnterPageBinding extends ViewDataBinding {

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final LinearLayout container;

    public final AppCompatEditText input;

    public final TextView titleView;

    public boolean checked;

    public View.OnClickListener clickListener;

    public boolean enabled;

    public String title;

    public boolean visible;

    public EnterPageBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, AppCompatEditText appCompatEditText, TextView textView) {
        super(obj, view, i);
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
        this.container = linearLayout;
        this.input = appCompatEditText;
        this.titleView = textView;
    }

    /**
     * Uses the default DataBindingComponent registered with DataBindingUtil, which is null when
     * none was set.
     */
    public static EnterPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnterPageBinding bind(View view, Object obj) {
        // The cast assumes the view was inflated from layout_enter_page.
        return (EnterPageBinding) ViewDataBinding.bind(obj, view, Layouts.layout_enter_page);
    }

    public abstract void setVisible(boolean flag);

    /**
     * Returns the last value passed to setTitle, or null before any.
     */
    public String getTitle() {
        return this.title;
    }

    public abstract void setTitle(String string);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setChecked(boolean flag);

    public abstract void setEnabled(boolean flag);
}
