/*
 * Abstract base for a binding that holds a view model and a fragment manager and exposes a
 * RecyclerView inside a SwipeRefreshLayout. The constructor receives both views already located
 * and keeps them in final fields.
 */
package subscription.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvonex.module.subscription_impl.page.SubscriptionOutsideViewModel;

public abstract class SubscriptionOutsideBinding extends ViewDataBinding {
  public SubscriptionOutsideViewModel mViewModel;

  public FragmentManager mFragmentManager;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public SubscriptionOutsideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
