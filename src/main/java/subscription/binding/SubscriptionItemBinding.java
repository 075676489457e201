/*
 * Abstract base for the subscription item layout's binding. It holds the view model and fragment
 * manager variables and the container FrameLayout, which the constructor receives already located;
 * subclasses fill in the variables through their setters.
 */
package subscription.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.subscription_impl.page.SubscriptionItemViewModel;

public abstract class SubscriptionItemBinding extends ViewDataBinding {
  public SubscriptionItemViewModel mViewModel;

  public FragmentManager mFragmentManager;

  public final FrameLayout container;

  public SubscriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
