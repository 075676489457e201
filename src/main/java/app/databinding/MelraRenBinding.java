/*
 * Abstract base that holds a nullable MelraRenViewModel for a subclass to store and pass on during
 * binding. It declares no views or setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.fans.page.banner.myself.limit.MelraRenViewModel;

public abstract class MelraRenBinding extends ViewDataBinding {

    @Nullable
    public MelraRenViewModel viewModel; // BindingVariables.viewModel

    public MelraRenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
