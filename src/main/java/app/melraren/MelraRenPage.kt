/*
 * A page fragment whose screen is the melraRen layout, driven by a MelraRenViewModel obtained
 * through getCurrentPageViewModel. It adds no behaviour beyond naming that view model and the
 * layout binding.
 */
package app.melraren

import com.ixvonex.module.fission_impl.fans.page.banner.myself.limit.MelraRenViewModel
import databinding.DataBindingConfig
import fission.BindingVariables
import fission.LayoutIds
import app.mvvm.page.BasePageFragment

class MelraRenPage : BasePageFragment<MelraRenViewModel>() {
    override fun createMainViewModel(): MelraRenViewModel {
        return getCurrentPageViewModel(MelraRenViewModel::class.java)
    }

    /**
     * Binds the melraRen layout's viewModel variable to this page's main view model.
     */
    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(LayoutIds.melraRen, BindingVariables.viewModel)
}
