/*
 * Subscription list page that combines the base page fragment with the ListHost contract. The view
 * model comes from the current page scope and the binding config from the ListHost default. The
 * layout id and the extra item variable ids are supplied here.
 */
package app.subscription.list

import ad.scene.ActivityContract
import app.list.ListHost
import app.mvvm.page.BasePageFragment
import com.ixvonex.module.subscription_impl.subscription.list.SubscriptionListViewModel
import databinding.DataBindingConfig
import ui.route.LayoutIds

class SubscriptionListFragment :
    BasePageFragment<SubscriptionListViewModel>(),
    ListHost,
    ActivityContract {

    override fun createMainViewModel() = getCurrentPageViewModel(SubscriptionListViewModel::class.java)

    // Uses the list host's default binding config.
    override fun createDataBindingConfig(): DataBindingConfig = super<ListHost>.createDataBindingConfig()

    override val layoutId: Int get() =
        LayoutIds.fragmentSubscriptionList

    override fun onPageCreate() {
        super.onPageCreate()
        // Runs after super.onPageCreate, so the base page setup finishes before the root view is
        // given its content description.
        dataBinding.root.contentDescription = "subscription_list"
    }

    override val extraVariableIds = intArrayOf(
        LayoutIds.subscriptionChannelItem
    )
}
