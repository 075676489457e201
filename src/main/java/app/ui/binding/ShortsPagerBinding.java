/*
 * Abstract data binding for a shorts screen. It holds an included loading header, a fragment
 * container, a ViewPager2, an included error panel, a view stub proxy for the footer, and a public
 * ShortVideoViewModel field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.LoadingViewBinding;
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.ShortVideoViewModel;

public abstract class ShortsPagerBinding extends ViewDataBinding {
  @NonNull
  public final LoadingViewBinding header;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ErrorPanelBinding tabBar;

  @NonNull
  public final ViewStubProxy footer;

  public ShortVideoViewModel viewModel;

  /**
   * The constructor takes the included error panel first, then the header, container, pager and
   * footer, which differs from the field order.
   */
  public ShortsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorPanelBinding tabBar, LoadingViewBinding header, FragmentContainerView fragmentContainer,
      ViewPager2 pager, ViewStubProxy footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabBar = tabBar;
    this.header = header;
    this.fragmentContainer = fragmentContainer;
    this.pager = pager;
    this.footer = footer;
  }
}
