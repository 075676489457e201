/*
 * Decides whether the fans reminder is due by comparing days since install against a list of
 * reminder days, and records the day count once the reminder is shown. Call saveInstallDays after
 * showing it, so the same reminder day is not matched again.
 */
package fans.remind

import app.fans.privilege.FansLevel
import app.settings.fanclub.FanPrivilegePrefs
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import com.ixvonex.module.member_interface.IMemberComponents
import fans.RemindFunction

object FansRemindChecker {

    /**
     * 是否展示粉粉提醒
     */
    fun shouldShowRemind(): Boolean {
        // With the fans feature closed, or at ForeverFans level, the reminder never shows.
        if (IFansComponents.isClose) {
            return false
        }
        if (IMemberComponents.getMemberType() == FansLevel.ForeverFans) {
            return false
        }

        // 上次展示时距离安装的时长
        val m = FanPrivilegePrefs.instance.remindShowInstallDay

        // 展示天数，按照从小到大展示
        val showDays = RemindFunction().getRemindDays().sortedBy { it }

        // Example: with days [1,3,7], a saved day of 1 and installDays of 4, day 3 matches and the
        // result is true.
        for (day in showDays) {
            // 大于上次展示天数，且不大于当前天数
            if (m + 1 <= day && installDays >= day) {
                return true
            }
        }

        return false
    }

    /**
     * 安装时长
     */
    val installDays by lazy {
        // Computed once per process: whole days since the install time, rounded down by integer
        // division by 86,400,000 ms.
        val now = System.currentTimeMillis()
        val stamp =
            ISPActivationDataReader.getInstance().onceInstallTime
        (now - stamp) / (24 * 3600 * 1000) // 具体天
    }

    /**
     * 保存当前安装时长
     */
    fun saveInstallDays() {
        FanPrivilegePrefs.instance.remindShowInstallDay = installDays.toInt()
    }

}
