/*
 * Abstract base for the wrapper screen's binding. It holds the fragment manager and view model
 * variables and the container FrameLayout, which its constructor receives already located.
 */
package subscription.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.subscription_impl.wrapper.SubscriptionWrapperViewModel;

public abstract class SubscriptionWrapperBinding extends ViewDataBinding {
  public FragmentManager mFragmentManager;

  public SubscriptionWrapperViewModel mViewModel;

  public final FrameLayout container;

  public SubscriptionWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
