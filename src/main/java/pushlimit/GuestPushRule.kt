/*
 * Decides whether a guest content push may be shown, using PushNotificationConfig and the
 * lastShowTime, showDate and showCount values in PushPrefs. canShow runs its checks in a fixed
 * order and stops at the first one that fails. The daily-limit check can rewrite PushPrefs, and
 * because it comes later in the order, it runs only when the earlier checks pass.
 */
package pushlimit

import app.push2.PushPrefs
import push.config.PushNotificationConfig
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * @Decs: 内容推送规则
 */
object GuestPushRule : PushRuleBase() {

    /**
     * 是否在 临近推送间隔期间
     */
    fun isShownWithin(showInterval: Int): Boolean {
        val pushInterval = showInterval
        val lastShowTime = PushPrefs.lastShowTime
        // Elapsed time is truncated to whole minutes: a push shown 90 seconds ago gives 1, so an
        // interval of 2 returns true.
        return (System.currentTimeMillis() - lastShowTime) / minuteMillis < pushInterval
    }

    /**
     * 今日累计推荐是否满足
     */
    fun isDailyLimitReached(maxCount: Int): Boolean {
        val showDate = PushPrefs.showDate
        val formatDate = SimpleDateFormat("yyyy-MM-DD")
        val curDate = Calendar.getInstance()
        val date = formatDate.format(curDate.time)
        // A new day replaces the stored date, resets the count to 0 and reports the limit as not
        // reached; the count itself is not raised here.
        if (date != showDate) {
            PushPrefs.showDate = date
            PushPrefs.showCount = 0
        } else {
            val count = PushPrefs.showCount
            if (count >= maxCount) {
                return true
            }
        }
        return false
    }

    /**
     * 是否满足推送条件
     */
    fun canShow(): Boolean {
        val config = PushNotificationConfig()
        if (!config.isOpen) {
            return false
        }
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
        return PushPrefs.isTrendingOpen()

    }
}
