package app.vellenor

import app.mvvm.page.BasePageFragment
import com.ixvonex.module.fission_impl.fans.page.banner.friend.VelleNorViewModel
import databinding.DataBindingConfig
import res.LayoutIds
import binding.ViewModelIds

/** Fragment showing the friend banner */
class VelleNorFragment : BasePageFragment<VelleNorViewModel>() {
    /**
     * The view model comes from getCurrentPageViewModel rather than being constructed here.
     */
    override fun createMainViewModel(): VelleNorViewModel {
        return getCurrentPageViewModel(VelleNorViewModel::class.java)
    }

    /**
     * Binds the view model into the velleNor layout under the matching variable id.
     */
    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIds.velleNor, ViewModelIds.velleNor)
    }
}
