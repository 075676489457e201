/*
 * Abstract binding base for the fragment_history layout with no variables or view fields, plus
 * static bind helpers that attach it to a view inflated from that layout.
 */
package historybinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import history.R;

public abstract class ContainerBinding extends ViewDataBinding {

    public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ContainerBinding bind(View view) {
        // Uses the default component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContainerBinding bind(View view, Object obj) {
        return (ContainerBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_history);
    }
}
