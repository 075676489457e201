/*
 * Supplies the avatar page: its view model is fetched from the current page scope, and its layout
 * is bound with that view model under the shared binding variable.
 */
package avatar

import account.AccountLayouts
import app.mvvm.page.BasePageFragment
import com.ixvonex.module.account_impl.page.avatar.AvatarViewModel
import databinding.DataBindingConfig
import ad.scene.FeedbackVariables

class AvatarFragment : BasePageFragment<AvatarViewModel>() {

    override fun createMainViewModel(): AvatarViewModel {
        return getCurrentPageViewModel(AvatarViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(AccountLayouts.avatarPage, FeedbackVariables.viewModel)
    }

}
