/*
 * Abstract base for the music screen binding. It fixes the tab layout, view pager and included
 * toolbar binding at construction. It holds the view model, fragment manager and fragment fields
 * that the subclass's setters fill and executeBindings reads. bind returns the library's binding
 * for an inflated view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvonex.module.music_impl.MusicViewModel;

import toolbarbinding.HomeToolbarBinding;

public abstract class SyvoViaBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final HomeToolbarBinding toolbar;

    public MusicViewModel mViewModel;
    public FragmentManager mFragmentManager;
    public Fragment mFragment;

    public SyvoViaBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager, HomeToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }

    public static SyvoViaBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
