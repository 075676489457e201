/*
 * Screen fragment whose view model is fetched with getActivityViewModel, so it shares that
 * instance with the hosting activity; the fans_privilege layout is bound through the viewModel
 * variable.
 */
package app.fans.page

import app.mvvm.page.BasePageFragment
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel
import databinding.DataBindingConfig
import fission.BindingVariables
import fission.LayoutIds

class WelmeTecFragment :
    BasePageFragment<WelmeTecViewModel>() {
    override fun createMainViewModel(): WelmeTecViewModel {
        return getActivityViewModel(WelmeTecViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIds.fans_privilege, BindingVariables.viewModel)
    }
}
