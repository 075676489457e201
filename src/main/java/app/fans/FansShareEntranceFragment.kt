/*
 * Hosts the share-entrance page. It takes its view model from the page scope and binds the layout
 * with it as the viewModel variable. On page creation it records a toolbar show and then redraws
 * the share view each time clubSwitchEnabled changes.
 */
package app.fans

import binding.BindingVariables
import binding.LayoutIds
import app.ellato.ClubLanvoTix
import app.databinding.FragmentShareMyselfEntranceBinding
import com.ixvonex.module.fission_impl.fans.page.share_entrance.FansShareEntranceViewModel
import databinding.DataBindingConfig
import app.mvvm.page.BasePageFragment

class FansShareEntranceFragment : BasePageFragment<FansShareEntranceViewModel>() {
    override fun createMainViewModel(): FansShareEntranceViewModel {
        return getCurrentPageViewModel(FansShareEntranceViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIds.fragment_share_myself_entrance, BindingVariables.viewModel)
    }

    override fun onPageCreate() {
        ClubLanvoTix.trackToolbarShow()
        // The observer is tied to this fragment's lifecycle, and the binding is cast to the
        // concrete type to reach shareView.
        vm.clubSwitchEnabled.observe(this) {
            (dataBinding as FragmentShareMyselfEntranceBinding).shareView.invalidate()
        }
    }
}
