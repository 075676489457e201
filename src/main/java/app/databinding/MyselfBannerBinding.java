/*
 * Abstract base for a banner whose FrameLayout hosts a fragment. It holds the view model and
 * fragment manager that a subclass uses to pick and place that fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.fission_impl.fans.page.banner.myself.MyselfBannerViewModel;

public abstract class MyselfBannerBinding extends ViewDataBinding {

    public final FrameLayout layout;

    @Nullable
    public MyselfBannerViewModel viewModel; // BindingVariables.viewModel
    @Nullable
    public FragmentManager fragmentManager; // BindingVariables.fragmentManager

    /**
     * The layout is taken from the subclass's mapBindings result.
     */
    public MyselfBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

}
