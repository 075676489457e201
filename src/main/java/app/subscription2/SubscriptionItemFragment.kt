/*
 * Page fragment that fetches its SubscriptionItemViewModel through getCurrentPageViewModel and
 * binds it to the subscription item layout as viewModel.
 */
package app.subscription2

import app.mvvm.page.BasePageFragment
import com.ixvonex.module.subscription_impl.page.SubscriptionItemViewModel
import databinding.DataBindingConfig
import ui.route.BR
import ui.route.LayoutIds

class SubscriptionItemFragment : app.mvvm.page.BasePageFragment<SubscriptionItemViewModel>() {

  override fun createMainViewModel(): SubscriptionItemViewModel =
      getCurrentPageViewModel(SubscriptionItemViewModel::class.java)

  override fun createDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(LayoutIds.subscriptionItem, BR.viewModel).apply {
      // Also exposes childFragmentManager to the layout, the manager scoped to this fragment, not
      // the activity.
      addBindingParam(BR.fragmentManager, childFragmentManager)
    }
  }
  
}
