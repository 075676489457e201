/*
 * Page fragment for the lifetime banner: its view model comes from getCurrentPageViewModel and is
 * bound to the lifetimeBanner layout under the viewModel variable.
 */
package app.lifetime

import app.mvvm.page.BasePageFragment
import com.ixvonex.module.fission_impl.fans.page.banner.myself.lifetime.LifetimeBannerViewModel
import databinding.DataBindingConfig
import res.BindingVariables
import res.LayoutIds

class LifetimeBannerFragment : BasePageFragment<LifetimeBannerViewModel>() {
    override fun createMainViewModel() = getCurrentPageViewModel(LifetimeBannerViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(LayoutIds.lifetimeBanner, BindingVariables.viewModel)
}
