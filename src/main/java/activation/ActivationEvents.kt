/*
 * Forwards got-did, installed and sign-in notifications to the shared event manager, which is
 * fetched from IActEventManager and cast to ActEventManager on every access.
 */
package activation

import com.ixvonex.activation_impl.ActEventManager
import com.ixvonex.activation_interface.IActEventManager

object ActivationEvents {
    val manager: ActEventManager
        get() = IActEventManager.getInstance() as ActEventManager

    fun notifyGotDid() {
        manager.forEachGotDid()
    }

    fun notifyInstalled(channelChanaged: Boolean) {
         manager.forEachInstalled(channelChanaged)
    }

    fun notifySignin() {
        manager.forEachSignin()
    }
}
