package fans.privilege

import app.mvvm.page.BasePageFragment
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel
import databinding.DataBindingConfig
import fission.BindingVariables
import fission.LayoutIds

class WelmeTecFragment : BasePageFragment<WelmeTecViewModel>() {
    /**
     * Takes the view model through getViewModelOfActivity rather than creating one for this
     * fragment.
     */
    override fun createMainViewModel(): WelmeTecViewModel = getActivityViewModel(WelmeTecViewModel::class.java)

    /**
     * Binds the welmeTec layout, with the view model set as its viewModel variable.
     */
    override fun createDataBindingConfig(): DataBindingConfig = DataBindingConfig(LayoutIds.welmeTec, BindingVariables.viewModel)
}
