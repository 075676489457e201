/*
 * Decides whether comments are open from remote config. Both paths default to open when the value
 * is absent.
 */
package comments

import app.function.FunctionFallback
import com.google.gson.reflect.TypeToken
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import app.share.model.Openable

class CommentsSwitch : FunctionFallback(
    "comments",
    "switch",
    "comments",
    "controller",
), Openable {


    override fun isOpen(): Boolean =
        if (needsFallback) {
            (activeFunction.getObject<Map<String, Boolean>>(
                IChannelTypeRegistrar.channelType,
                object : TypeToken<HashMap<String, Boolean>>() {}.type
            ) as Map<String, Boolean>?)?.get("is_open") ?: true
        } else {
            activeFunction.getBoolean("is_open", true)
        }

}
