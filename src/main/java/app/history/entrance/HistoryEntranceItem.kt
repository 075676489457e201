/*
 * List row that opens the inner history list on tap. The tap handler first checks login; when
 * logged out it raises a login prompt tagged with the history-entrance scene and stops there. When
 * logged in, it finds the first created activity that is MediaSourceAware, then that activity's
 * first resumed MediaSourceAware fragment, and adds HistoryInsideListFragment to that fragment's
 * child container with animations and a back-stack entry. Any missing link in that chain makes the
 * tap do nothing.
 */
package app.history.entrance

import android.view.View
import ad.scene.Scene
import app.activity.ActivityStackManager
import app.ext.getSupportFragmentManager
import app.history.HistoryInsideListFragment
import res.TransitionAnims
import app.history4.HistoryIds
import app.history4.HistoryStrings
import app.history4.HistoryViewIds
import app.recycler.ViewBindingAdapter
import app.text.getStringOrDefault
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.account_interface.ask.ILoginAsk
import app.media.source.MediaSourceAware
import androidx.databinding.DataBindingUtil
import historybinding.ContainerBinding
import historybinding.ContainerBindingImpl

class HistoryEntranceItem : ViewBindingAdapter<ContainerBinding>() {
    override fun createBinding(itemView: View): ContainerBinding = ContainerBindingImpl(DataBindingUtil.getDefaultComponent(), itemView)

    override fun getLayoutId(): Int = HistoryIds.layout_history_entrance_item

    override fun bindItem(binding: ContainerBinding, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener(HistoryEntranceClickListener)
    }

    override fun unbindItem(binding: ContainerBinding) {
        super.unbindItem(binding)
        binding.root.setOnClickListener(null)
    }

    /**
     * One stateless listener object shared by every row; unbindItem detaches it so recycled views
     * keep no handler.
     */
    private object HistoryEntranceClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (!IAccountComponent.isLogin()) {
                ILoginAsk.ask(Scene.MyVideoHistoryEntrance.sceneName, getStringOrDefault(HistoryStrings.loginAskMessage))
                return
            }
            // Open the inside history list in the resumed history host fragment
            ActivityStackManager.instance.getCreatedActivities().firstOrNull {
                it is MediaSourceAware
            }?.getSupportFragmentManager()?.fragments?.firstOrNull {
                it.isResumed && it is MediaSourceAware
            }?.childFragmentManager?.beginTransaction()
                ?.setCustomAnimations(TransitionAnims.enterAnim, TransitionAnims.exitAnim, TransitionAnims.enterAnim, TransitionAnims.exitAnim)
                ?.add(HistoryViewIds.container, HistoryInsideListFragment(), HistoryInsideListFragment::class.java.name)
                ?.addToBackStack(HistoryInsideListFragment::class.java.simpleName)
                ?.commit()
        }
    }
}
