package app.history.entrance

import android.view.View
import ad.scene.Scene
import app.activity.ActivityStackManager
import app.ext.getSupportFragmentManager
import app.history.HistoryInsideListFragment
import app.history4.HistoryAnimRes
import app.history4.HistoryIds
import app.history4.HistoryStrings
import app.history4.HistoryViewIds
import app.recycler.ViewBindingAdapter
import app.text.getStringOrDefault
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.account_interface.ask.ILoginAsk
import historyhost.HistoryHostContainer
import history.databinding.LayoutHistoryEntranceItemBinding

class HistoryEntranceItem : ViewBindingAdapter<LayoutHistoryEntranceItemBinding>() {
    override fun createBinding(itemView: View): LayoutHistoryEntranceItemBinding = LayoutHistoryEntranceItemBinding.bind(itemView)

    override fun getLayoutId(): Int = HistoryIds.layout_history_entrance_item

    override fun bindItem(binding: LayoutHistoryEntranceItemBinding, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener(HistoryEntranceClickListener)
    }

    override fun unbindItem(binding: LayoutHistoryEntranceItemBinding) {
        super.unbindItem(binding)
        binding.root.setOnClickListener(null)
    }

    /**
     * One stateless listener is shared by every bound entrance item. unbindItem detaches it from
     * the root view.
     */
    private object HistoryEntranceClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Logged-out users get a login prompt tagged with the history-entrance scene and never
            // reach the list.
            if (!IAccountComponent.isLogin()) {
                ILoginAsk.ask(Scene.MyVideoHistoryEntrance.getSceneName(), getStringOrDefault(HistoryStrings.loginAskMessage))
                return
            }
            // Open the inside history list in the resumed history host fragment
            ActivityStackManager.instance.getCreatedActivities().firstOrNull {
                it is HistoryHostContainer
            }?.getSupportFragmentManager()?.fragments?.firstOrNull {
                // The fragment must be both resumed and a host. If no activity or fragment
                // matches, the ?. chain turns the click into a no-op.
                it.isResumed && it is HistoryHostContainer
            }?.childFragmentManager?.beginTransaction()
                ?.setCustomAnimations(HistoryAnimRes.enter, HistoryAnimRes.exit, HistoryAnimRes.enter, HistoryAnimRes.exit)
                ?.add(HistoryViewIds.container, HistoryInsideListFragment(), HistoryInsideListFragment::class.java.name)
                ?.addToBackStack(HistoryInsideListFragment::class.java.simpleName)
                ?.commit()
        }
    }
}
