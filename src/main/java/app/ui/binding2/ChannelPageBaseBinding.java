package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvonex.module.channel_impl.page.ChannelViewModel;

import binding.EmptyViewBinding;
import binding.ErrorViewBinding;
import binding.LoadingViewBinding;

/**
 * The channel page's views (fragment_channel_entrance): the header's back, share and report icons,
 * its subtitle, the tabs and their pager, and the loading, empty and error states; the page's
 * variables are the hosting fragment and the view model.
 */
public abstract class ChannelPageBaseBinding extends ViewDataBinding {
    public final EmptyViewBinding emptyView;
    public final ErrorViewBinding errorView;
    public final ImageView badgeIcon;
    public final ImageView closeIcon;
    public final ImageView reportIcon;
    public final LoadingViewBinding loadingView;
    public final TabLayout tabLayout;
    public final TextView subtitleView;
    public final ViewPager2 viewPager;

    @Nullable
    protected Fragment mFragment;
    @Nullable
    protected ChannelViewModel mViewModel;

    protected ChannelPageBaseBinding(Object bindingComponent, View root, int localFieldCount,
            EmptyViewBinding emptyView, ErrorViewBinding errorView, ImageView badgeIcon,
            ImageView closeIcon, ImageView reportIcon, LoadingViewBinding loadingView,
            TabLayout tabLayout, TextView subtitleView, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.badgeIcon = badgeIcon;
        this.closeIcon = closeIcon;
        this.reportIcon = reportIcon;
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
    }

    public abstract void setFragment(@Nullable Fragment fragment);

    public abstract void setViewModel(@Nullable ChannelViewModel viewModel);
}
