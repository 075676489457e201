package subscription.ui

import android.view.View
import ad.scene.Scene
import app.recycler.ViewBindingAdapter
import app.text.buildReturnRoute
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.account_interface.ask.ILoginAsk
import com.ixvonex.module.bubble_interface.ISubsMergeItemGuideCompat
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import subscription.binding.LayoutSubscriptionEntranceItemBinding
import ui.route.EntranceDestinations
import ui.route.LayoutIds

class SubscriptionEntranceItem : ViewBindingAdapter<LayoutSubscriptionEntranceItemBinding>() {
    override fun getLayoutId(): Int = LayoutIds.layout_subscription_entrance_item

    override fun createBinding(itemView: View): LayoutSubscriptionEntranceItemBinding = LayoutSubscriptionEntranceItemBinding.bind(itemView)

    override fun bindView(binding: LayoutSubscriptionEntranceItemBinding, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener(EntranceClickListener)
    }

    override fun onBinding(binding: LayoutSubscriptionEntranceItemBinding) {
        super.onBinding(binding)
        // Undoes the listener that bindView set on the root.
        binding.root.setOnClickListener(null)
    }

    /**
     * One stateless object serves every bound row.
     */
    private object EntranceClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Logged-out users go to login with a return route to the subscription page, and the
            // guide is left unconsumed.
            if (!IAccountComponent.isLogin) {
                ILoginAsk.ask(Scene.MyVideoSubscriptionEntrance.sceneName, EntranceDestinations.ROUTE_SUBSCRIPTION.buildReturnRoute())
                return
            }
            ISubscriptionComponent.gotoSubscription()
            // The guide is consumed only after subscriptions are actually opened.
            ISubsMergeItemGuideCompat.consumeGuide("click")
        }
    }
}
