/*
 * Abstract base for a binding with no view fields, holding only a WelmeTecViewModel that
 * subclasses set; the constructor forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel;

public abstract class WelmeTecBinding extends ViewDataBinding {

    public WelmeTecViewModel viewModel;

    public WelmeTecBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
