/*
 * Abstract binding that exposes a LinearLayout root. The static bind methods attach a binding to
 * an existing view inflated from R.layout.related_streams_empty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public abstract class LinearContainerBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public LinearContainerBindingBase(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
    }

    public static LinearContainerBindingBase bind(View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LinearContainerBindingBase bind(View view, Object obj) {
        // ViewDataBinding.bind creates the binding registered for that layout. The cast assumes
        // that binding extends this class.
        return (LinearContainerBindingBase) ViewDataBinding.bind(obj, view, R.layout.related_streams_empty);
    }
}
