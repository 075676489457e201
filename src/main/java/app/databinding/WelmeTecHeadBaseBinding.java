package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel;

/**
 * Base holding titleView and the WelmeTecViewModel that the subclass's setViewModel stores.
 */
public abstract class WelmeTecHeadBaseBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView titleView;
    // variables
    public WelmeTecViewModel viewModel;

    public WelmeTecHeadBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

}
