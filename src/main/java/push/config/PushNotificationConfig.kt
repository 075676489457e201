/*
 * Reads push-display settings from a JSON controller object taken from FunctionFallback's
 * activeFunction. Each getter looks its key up again on every access and passes its default into
 * the lookup; it also returns that default when no controller is found, so nothing is cached.
 * needsFallback decides which object is read: the channel-type key when true, "controller"
 * otherwise. isNewInstall combines installHours with the recorded install time.
 */
package push.config

import app.function.FunctionFallback
import com.google.gson.JsonObject
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getString

//推送实验
class PushNotificationConfig : FunctionFallback("push", "trending", "push", "show_controller") {
    //默认开启
    val defaultOpen = true
    //    默认第一次有效期时间,安装12小时内
    val defaultInstallHours = 12
    //    默认每次间隔时间
    val defaultPushInterval = 240
    //    默认每天最多show推送消息
    val defaultPushCountInDay = 4

    /**
     * Default passed for request_interval and returned when no controller is found.
     */
    val defaultRequestInterval = 45

    // 是否是新安装客户端
    val isNewInstall: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            // installHours is converted to milliseconds. With the default of 12 that is 12 * 60 *
            // 60 * 1000 = 43,200,000, so an install 10 hours ago (36,000,000 ms) counts as new and
            // one 13 hours ago does not.
            return currentTime - ISPActivationDataReader.getInstance()
                .onceInstallTime < installHours * 60 * 60 * 1000L
        }

    //是否打开该实验
    val isOpen: Boolean
        get() = controller?.getBoolean("is_open", defaultOpen) ?: defaultOpen

    //    请求数据接口间隔
    val requestInterval: Int
        get() = controller?.getInt("request_interval", defaultRequestInterval)
            ?: defaultRequestInterval

    //    push展示时间间隔
    val pushInterval: Int
        get() = controller?.getInt("push_interval", defaultPushInterval) ?: defaultPushInterval

    //    用户数据来源
    val dataSource: String
        get() = controller?.getString("data_source", "server") ?: "server"

    //    每天推送次数上限
    val pushCountInDay: Int
        get() = controller?.getInt("push_count_in_day", defaultPushCountInDay)
            ?: defaultPushCountInDay

    //    安装后几小时内有效
    val installHours: Int
        get() = controller?.getInt("install_hours", defaultInstallHours) ?: defaultInstallHours

    private val controller: JsonObject?
        get() = if (needsFallback) {
            activeFunction.getObject(
                IChannelTypeRegistrar.channelType,
                JsonObject::class.java
            ) as JsonObject?
        } else {
            activeFunction.getObject(
                "controller",
                JsonObject::class.java
            ) as JsonObject?
        }
}
