/*
 * Marks a sign pair valid through the sign manager plugin, skipping when none is returned.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.analytics

import com.ixvonex.extractor.host.host_interface.HotFixProxyServiceHelper

suspend fun markSignValid(signSts: String, signFunCode: String) {
    HotFixProxyServiceHelper.getSignManagerPlugin()?.markIsValid(signSts, signFunCode)
}
