/*
 * Same controller lookup as the push config, here for YouTube message pushes: open flag, install
 * window, daily and per-push counts, push interval, the ytb_msg_record_hours value and the push
 * type. Some values are properties and some are get functions. All of them read the controller
 * again on each call and fall back to their defaults when it is missing.
 */
package push.config

import app.function.FunctionFallback
import com.google.gson.JsonObject
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getString

//Youtube消息 实验
class YtbMessageConfig : FunctionFallback("push", "notify", "push", "ytb_message") {
    //默认开启
    val defaultOpen = true

    //    默认第一次有效期时间
    var defaultInstallHours = 0

    //    默认推送间隔
    val defaultPushInterval = 60

    //每天最多推送几次
    val defaultPushCountInDay = 4

    //每次推送几条消息
    val defaultOncePushCount = 2

    //    用户刷过的youtube视频记录时间 单位小时
    val defaultYtbMsgRecordHours = 48

    // 是否是新安装客户端
    val isNewInstall: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            // With the default install_hours of 0 the threshold is 0 ms, so any install time in
            // the past gives a non-negative difference. isNewInstall is therefore false unless the
            // controller supplies a positive value.
            return currentTime - ISPActivationDataReader.getInstance()
                .onceInstallTime < getInstallHours() * 60 * 60 * 1000L
        }

    val isOpen: Boolean
        get() = controller?.getBoolean("is_open", defaultOpen) ?: defaultOpen

    fun getInstallHours(): Int {
        return controller?.getInt("install_hours", defaultInstallHours) ?: defaultInstallHours
    }

    val pushCountInDay: Int
        get() = controller?.getInt("push_count_in_day", defaultPushCountInDay)
            ?: defaultPushCountInDay

    /**
     * once_push_count defaults to 2 and is read on each call like the other values.
     */
    fun getOncePushCount(): Int {
        return controller?.getInt("once_push_count", defaultOncePushCount) ?: defaultOncePushCount
    }

    val pushInterval: Int
        get() = controller?.getInt("push_interval", defaultPushInterval) ?: defaultPushInterval

    //用户最近浏览视频记录时间
    fun getYtbMsgRecordHours(): Int {
        return controller?.getInt("ytb_msg_record_hours", defaultYtbMsgRecordHours)
            ?: defaultYtbMsgRecordHours
    }

    /**
     * push_type falls back to "msg" when no controller is found.
     */
    fun getPushType(): String {
        return controller?.getString("push_type", "msg") ?: "msg"
    }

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
