/*
 * Abstract base for the subscription list screen's binding. It holds the variables that the
 * implementation forwards to an included list layout: the view model, a span array, a fragment
 * class with its Bundle arguments, a fragment manager, a layout manager and an item decoration. It
 * declares no views of its own.
 */
package subscription.binding;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.subscription_impl.subscription.list.SubscriptionListViewModel;

import kotlin.Pair;

public abstract class SubscriptionListBinding extends ViewDataBinding {
  public SubscriptionListViewModel mViewModel;

  public int[] mSpans;

  public Pair<Class<Fragment>, Bundle> mFragmentPair;

  public FragmentManager mFragmentManager;

  public RecyclerView.LayoutManager mLayoutManager;

  public RecyclerView.ItemDecoration mItemDecoration;

  public SubscriptionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
