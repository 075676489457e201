/*
 * Abstract base for the signed-out subscription screen's binding. It holds the view model and
 * fragment manager variables and exposes the avatar image and the name and subtitle text views.
 * Its constructor takes these views already located, so subclasses can pass them from their mapped
 * view array.
 */
package subscription.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.subscription_impl.wrapper.login.SubscriptionNotLoginViewModel;

public abstract class SubscriptionNotLoginBinding extends ViewDataBinding {
  public SubscriptionNotLoginViewModel mViewModel;

  public FragmentManager mFragmentManager;

  public final ImageView avatarView;

  public final TextView nameView;

  public final TextView subtitleView;

  public SubscriptionNotLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, TextView nameView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
  }
}
