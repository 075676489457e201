/*
 * Holds the featured home screen's views for data binding. The tab strip, the pager and the nested
 * toolbar binding are fixed at construction, while the fragment manager and home view model are
 * mutable fields that a concrete subclass fills and binds.
 */
package app.featured.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvonex.module.featured_impl.home.HomeViewModel;

import toolbarbinding.HomeToolbarBinding;

public abstract class FeaturedHomeBinding extends ViewDataBinding {

    public FragmentManager fragmentManager;
    public final TabLayout tabLayout;
    /**
     * This is a nested binding, not a view; FeaturedHomeBindingImpl forwards lifecycle,
     * invalidation and rebinds to it.
     */
    public final HomeToolbarBinding toolbarBinding;
    public final ViewPager2 viewPager;

    public HomeViewModel viewModel;

    public FeaturedHomeBinding(Object bindingComponent, View view, int localFieldCount, TabLayout tabLayout, HomeToolbarBinding homeToolbarBinding, ViewPager2 viewPager2) {
        super(bindingComponent, view, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbarBinding = homeToolbarBinding;
        this.viewPager = viewPager2;
    }
}
