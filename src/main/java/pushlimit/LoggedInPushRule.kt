/*
 * Decides whether a push for a logged-in account may be shown, using YtbMessageConfig and the
 * ytbMsg-prefixed PushPrefs values, so its timing and daily count are kept apart from
 * GuestPushRule's. It also turns the configured record hours into milliseconds, so 24 hours gives
 * 86,400,000 ms. A configured per-push count of 0 or less becomes 1.
 */
package pushlimit

import app.push2.PushPrefs
import com.ixvonex.module.account_interface.IAccountComponent
import push.config.YtbMessageConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.ranges.coerceAtLeast

/**
 * @Decs: 登录用户推送规则
 */
object LoggedInPushRule : PushRuleBase() {

    /**
     * 由配置的小时数转换为毫秒
     */
    fun getCooldownMillis() = YtbMessageConfig().getYtbMsgRecordHours() * hourMillis

    /**
     * 每次推送最大次数（至少为 1）
     */
    fun getMaxCount() = YtbMessageConfig().getOncePushCount().coerceAtLeast(1)

    /**
     * 是否在 临近推送间隔期间
     */
    fun isShownWithin(pushInterval: Int): Boolean {
        val lastShowTime = PushPrefs.ytbMsgLastShowTime
        // Uses the same minute-truncated comparison as the guest rule, against ytbMsgLastShowTime;
        // a stored time of 0 makes the elapsed span very large, so this returns false.
        return (System.currentTimeMillis() - lastShowTime) / minuteMillis < pushInterval
    }

    /**
     * 今日累计推荐是否满足
     */
    fun isDailyLimitReached(maxCount: Int): Boolean {
        val showDate = PushPrefs.ytbMsgShowDate
        val formatDate = SimpleDateFormat("yyyy-MM-DD")
        val curDate = Calendar.getInstance()
        val date = formatDate.format(curDate.time)
        // On a date change the stored date is replaced and ytbMsgShowCount is reset to 0, so the
        // first check of each day returns false.
        if (date != showDate) {
            PushPrefs.ytbMsgShowDate = date
            PushPrefs.ytbMsgShowCount = 0
        } else {
            val count = PushPrefs.ytbMsgShowCount
            if (count >= maxCount) {
                return true
            }
        }
        return false
    }

    /**
     * Login is checked before anything else, so a logged-out user never reads the config or
     * triggers the daily reset in PushPrefs.
     */
    fun canShow(): Boolean {
        // 获得当前账号信息，为登录账号
        if (!IAccountComponent.isLogin()) {
            return false
        }
        val config = YtbMessageConfig()
        if (!config.isOpen) {
            return false
        }
        // 新安装用户不会进行 登录用户推送
        if (config.isNewInstall) {
            return false
        }
        // 是否为晚间时段
        if (isLateNight()) {
            return false
        }
        // 今日累计推荐是否满足
        if (isDailyLimitReached(config.pushCountInDay)) {
            return false
        }
        // 是否在 临近推送间隔期间
        if (isShownWithin(config.pushInterval)) {
            return false
        }
        // 是否支持推送通知
        if (!isPushAllowed()) {
            return false
        }
        // 内容推送开关是否为开
        return PushPrefs.isYtbMsgOpen()

    }


}
