/*
 * Page fragment whose layout binds a MyselfBannerViewModel taken from getCurrentPageViewModel,
 * with the child fragment manager passed in as an extra binding variable.
 */
package myself.banner

import app.mvvm.page.BasePageFragment
import com.ixvonex.module.fission_impl.fans.page.banner.myself.MyselfBannerViewModel
import databinding.DataBindingConfig
import fission.BindingVariables
import fission.LayoutIds

class MyselfBannerFragment : BasePageFragment<MyselfBannerViewModel>() {

    /**
     * The child fragment manager goes to the layout as its own binding variable, so the layout's
     * bindings can use it alongside the view model.
     */
    override fun createDataBindingConfig() = DataBindingConfig(LayoutIds.fragmentMyselfBanner, BindingVariables.viewModel)
        .apply { addBindingParam(BindingVariables.fragmentManager, childFragmentManager) }

    override fun createMainViewModel(): MyselfBannerViewModel {
        return getCurrentPageViewModel(MyselfBannerViewModel::class.java)
    }
}
