/*
 * Abstract base for the congratulation content layout. It holds the button, icon, close, title and
 * body views plus four nullable resource-id fields that a subclass fills. The static bind methods
 * attach a binding to an already inflated view, through either the default component or one the
 * caller gives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fission.LayoutIds;

public abstract class CongratulationBaseBinding extends ViewDataBinding {

    public final Button actionButton;
    public final AppCompatImageView iconView;
    public final ImageView closeView;
    public final TextView titleView;
    public final TextView bodyView;

    /**
     * These are boxed Integers so that null can mean no resource, and nothing in this class reads
     * them.
     */
    public Integer iconRes;
    public Integer titleRes;
    public Integer bodyRes;
    public Integer buttonRes;

    public CongratulationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, AppCompatImageView iconView, ImageView closeView, TextView titleView, TextView bodyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.closeView = closeView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    public static CongratulationBaseBinding bind(View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CongratulationBaseBinding bind(View _root, Object _bindingComponent) {
        // The cast holds only if the layout registered as congratulationContentLayout maps to a
        // subclass of this type; otherwise it throws ClassCastException.
        return (CongratulationBaseBinding) ViewDataBinding.bind(_bindingComponent, _root, LayoutIds.congratulationContentLayout);
    }

}
