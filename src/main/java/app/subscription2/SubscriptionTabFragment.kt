/*
 * Page fragment that binds SubscriptionTabViewModel, fetched via getCurrentPageViewModel, to the
 * subscription tab layout.
 */
package app.subscription2

import app.mvvm.page.BasePageFragment
import com.ixvonex.module.subscription_impl.page.SubscriptionTabViewModel
import databinding.DataBindingConfig
import ui.route.BR
import ui.route.LayoutIds

class SubscriptionTabFragment : BasePageFragment<SubscriptionTabViewModel>(){

  override fun createMainViewModel(): SubscriptionTabViewModel =
      getCurrentPageViewModel(SubscriptionTabViewModel::class.java)

  override fun createDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(LayoutIds.subscriptionTab, BR.viewModel).apply {
      // Hands the layout this fragment's childFragmentManager, so any fragments it places are
      // children of this page.
      addBindingParam(BR.fragmentManager, childFragmentManager)
    }
  }
  
}
