/*
 * Persists whether to show the notification red dot, as a boolean in the "me_notify" store that
 * defaults to true.
 */
package app.me2

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.BooleanPreference

object NotifyRedDotStore {

    private val prefs = IKVProvider.getKV2("me_notify")

    private val showNotifyRedDotDelegate = BooleanPreference(prefs, "show_notify_red_dot", true)

    var showNotifyRedDot by showNotifyRedDotDelegate

}
