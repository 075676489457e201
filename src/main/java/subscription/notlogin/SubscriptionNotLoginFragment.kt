/*
 * Page fragment for the not-logged-in subscription view, whose main view model comes from
 * getCurrentPageViewModel. It binds the fragment_subscription_not_login layout with that model as
 * the viewModel variable.
 */
package subscription.notlogin

import app.mvvm.page.BasePageFragment
import com.ixvonex.module.subscription_impl.wrapper.login.SubscriptionNotLoginViewModel
import databinding.DataBindingConfig
import ui.route.BR
import ui.route.LayoutIds

class SubscriptionNotLoginFragment: BasePageFragment<SubscriptionNotLoginViewModel>() {

    override fun createMainViewModel(): SubscriptionNotLoginViewModel {
        return getCurrentPageViewModel(SubscriptionNotLoginViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(LayoutIds.fragment_subscription_not_login, BR.viewModel)
        // Gives the layout the child fragment manager under the fragmentManager variable, for
        // fragments it hosts inside this page.
        config.addBindingParam(BR.fragmentManager, childFragmentManager)
        return config
    }

}
