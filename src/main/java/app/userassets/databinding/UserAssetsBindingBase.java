/*
 * Base binding for the user assets page. It keeps the RecyclerView and SwipeRefreshLayout taken
 * from the mapped views, plus the view model and fragment manager variables that
 * UserAssetsBindingImpl's setters store and read on each rebind.
 */
package app.userassets.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvonex.module.user_assets_impl.page.user_assets.UserAssetsViewModel;

/*extend ViewDataBinding*/
public abstract class UserAssetsBindingBase
    extends ViewDataBinding
{
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public UserAssetsViewModel viewModel;
    public FragmentManager fragmentManager;

    /**
     * viewId goes to ViewDataBinding as the local field count.
     */
    public UserAssetsBindingBase(Object bindingComponent, View root, int viewId, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout)
    {
        super(bindingComponent, root, viewId);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
