package app.subscription.list

import ad.scene.ActivityContract
import app.list.ListHost
import app.mvvm.page.BasePageFragment
import com.ixvonex.module.subscription_impl.subscription.list.SubscriptionListViewModel
import databinding.DataBindingConfig

class SubscriptionListFragment :
    BasePageFragment<SubscriptionListViewModel>(),
    ListHost,
    ActivityContract {

    override fun createMainViewModel() = getViewModel(SubscriptionListViewModel::class.java)

    // Uses the list host's default binding config.
    override fun createDataBindingConfig(): DataBindingConfig = super<ListHost>.createDataBindingConfig()

    override fun getLayoutId(): Int =
        R.layout.subscription_list

    override fun onPageCreate() {
        super.onPageCreate()
        // This is a fixed, non-localized label set on the root view after the base setup runs.
        dataBinding.root.contentDescription = "subscription_list"
    }

    override val extraVariableIds = intArrayOf(
        R.layout.subscription_list_content
    )
}
