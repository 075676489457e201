/*
 * Decides whether sharing is enabled from the active function config. It defaults to enabled.
 */
package app.share.config

import app.function.FunctionFallback
import app.share.model.Openable
import com.google.gson.reflect.TypeToken
import com.ixvonex.activation_interface.IChannelTypeRegistrar

class ShareSwitch : FunctionFallback("share", "switch", "share", "controller"), Openable {

    override fun isOpen(): Boolean {
        // In fallback mode the config holds a map stored under the channel type; a missing map or
        // a missing "is_open" entry both give true.
        return if (needsFallback) {
            activeFunction.getObject<Map<String, Boolean>>(
                IChannelTypeRegistrar.channelType,
                object : TypeToken<HashMap<String, Boolean>>() {}.type
            )?.let {
                it["is_open"]
            } ?: true
        } else {
            activeFunction.getBoolean("is_open", true)
        }

    }

}
