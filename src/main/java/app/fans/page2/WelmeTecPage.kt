/*
 * A page fragment that gets WelmeTecViewModel through getActivityViewModel and binds it to the
 * welmeTec layout as the viewModel variable.
 */
package app.fans.page2

import app.binding.BindingVariables
import app.binding.LayoutIds
import app.mvvm.page.BasePageFragment
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel
import databinding.DataBindingConfig

class WelmeTecPage @JvmOverloads constructor() : BasePageFragment<WelmeTecViewModel>() {

    override fun createMainViewModel() = getActivityViewModel(WelmeTecViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(
        LayoutIds.welmeTec,
        BindingVariables.viewModel
    )
}
