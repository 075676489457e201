package subscription.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.subscription_impl.page.SubscriptionTabViewModel;

/**
 * Holds the tab page's view model and fragment manager, plus the frame that serves as its
 * container.
 */
public abstract class SubscriptionTabBinding extends ViewDataBinding {
  public SubscriptionTabViewModel mViewModel;

  public FragmentManager mFragmentManager;

  public final FrameLayout container;

  public SubscriptionTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
