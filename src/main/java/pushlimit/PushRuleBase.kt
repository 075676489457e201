/*
 * Shared helpers for push rules: minute and hour lengths in milliseconds, the notification
 * permission check and the late-night window.
 */
package pushlimit

import app.ops.AppOpsHelper
import com.ixvonex.module.push_impl.PushApp
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * @Decs: 推送规则基类
 */
abstract class PushRuleBase {

    val hourMillis = 60 * 60 * 1000L

    val minuteMillis = 60 * 1000L

    /**
     * 是否支持推送通知
     */
    fun isPushAllowed(): Boolean {
        // With no app instance, the check defaults to allowed.
        return PushApp.getApp()?.let {
            AppOpsHelper.areNotificationsAllowed(it)
        } ?: true
    }

    /**
     * 是否为晚间时段（凌晨 0 点 到 早上 5 点）
     */
    fun isLateNight(): Boolean {
        val formatDate = SimpleDateFormat("HH")
        val curDate = Calendar.getInstance()
        val hour = formatDate.format(curDate.time).toInt()
        // The range includes hour 5, so 05:59 still counts as late night.
        return hour in 0..5
    }
}
