package comments

import app.function.FunctionFallback
import com.google.gson.reflect.TypeToken
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import openable.Openable

class CommentsSwitch : FunctionFallback(
    module = "comments",
    page = "switch",
    key = "comments",
    controller = "controller",
), Openable {


    /**
     * In fallback mode, a map keyed by channel type supplies "is_open". A missing map or key
     * counts as open.
     */
    override fun isOpen(): Boolean =
        if (isFallback) {
            (activeFunction.getObject(
                IChannelTypeRegistrar.getChannelType(),
                object : TypeToken<HashMap<String, Boolean>>() {}.type
            ) as Map<String, Boolean>?)?.get("is_open") ?: true
        } else {
            activeFunction.getBoolean("is_open", true)
        }

}
