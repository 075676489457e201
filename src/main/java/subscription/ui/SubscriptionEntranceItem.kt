/*
 * Binds the entrance tile that leads to the subscription page. bindView attaches one shared
 * listener object and onBinding removes it. When the user is logged out, a tap starts the login
 * prompt with the subscription route as destination. When logged in, a tap opens the subscription
 * page and reports the merge-item guide as consumed with "click".
 */
package subscription.ui

import android.view.View
import ad.scene.Scene
import app.recycler.ViewBindingAdapter
import app.text.getStringOrDefault
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.account_interface.ask.ILoginAsk
import com.ixvonex.module.bubble_interface.ISubsMergeItemGuideCompat
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import subscription.binding.ThumbnailBindingBase
import ui.route.EntranceDestinations
import ui.route.LayoutIds

class SubscriptionEntranceItem : ViewBindingAdapter<ThumbnailBindingBase>() {
    override fun getLayoutId(): Int = LayoutIds.thumbnail

    override fun createBinding(itemView: View): ThumbnailBindingBase = ThumbnailBindingBase.bind(itemView)

    override fun bindView(binding: ThumbnailBindingBase, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener(EntranceClickListener)
    }

    override fun onBinding(binding: ThumbnailBindingBase) {
        super.onBinding(binding)
        binding.root.setOnClickListener(null)
    }

    private object EntranceClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The early return keeps the guide unconsumed until a tap made while logged in.
            if (!IAccountComponent.isLogin()) {
                ILoginAsk.ask(Scene.MyVideoSubscriptionEntrance.sceneName, EntranceDestinations.ROUTE_SUBSCRIPTION.getStringOrDefault())
                return
            }
            ISubscriptionComponent.gotoSubscription()
            ISubsMergeItemGuideCompat.consumeGuide("click")
        }
    }
}
