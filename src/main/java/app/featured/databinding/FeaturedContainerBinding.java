/*
 * Holds the views of the featured container layout for data binding. The constructor receives
 * views that the binding machinery has already found and keeps them in final fields. The fragment,
 * fragmentManager and model fields are mutable and stay null until a subclass or caller assigns
 * them.
 */
package app.featured.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvonex.module.featured_impl.container.FeaturedContainerViewModel;

public abstract class FeaturedContainerBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;

    public Fragment fragment;

    public FragmentManager fragmentManager;
    public final FrameLayout fragmentsContainer1;

    public FeaturedContainerViewModel model;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FeaturedContainerBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, TabLayout tabLayout, FrameLayout frameLayout2, ViewPager2 viewPager2) {
        super(bindingComponent, view, localFieldCount);
        // Argument order matters here: the first FrameLayout becomes fragmentsContainer1, and the
        // one passed after the TabLayout becomes contentFrame.
        this.fragmentsContainer1 = frameLayout;
        this.tabLayout = tabLayout;
        this.contentFrame = frameLayout2;
        this.viewPager = viewPager2;
    }
}
