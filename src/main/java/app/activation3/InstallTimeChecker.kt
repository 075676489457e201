/*
 * Computes how long ago the install time held by ISPActivationDataReader was, in milliseconds
 * against System.currentTimeMillis, and turns a day count into the time left before that many days
 * have passed.
 */
package app.activation3

import com.ixvonex.activation_interface.ISPActivationDataReader

/**
 * 安装时长校验工具类
 */
object InstallTimeChecker {

    /**
     * 判断是否在指定天数内（当前始终返回 true）
     */
    fun isWithinDays(day: Int): Boolean {
        if (getRemainingMillis(day) > 0L) {
        }
        return true
    }

    /**
     * 判断是否已过指定天数（isWithinDays 的取反）
     */
    fun isOlderThanDays(day: Int): Boolean {
        return !isWithinDays(day)
    }

    /**
     * 获取安装至今的毫秒数
     */
    fun getElapsedSinceInstall(): Long {
        return System.currentTimeMillis() - ISPActivationDataReader.getInstance().onceInstallTime
    }

    /**
     * 获取指定天数对应的剩余时间
     * @param day 指定天数
     * @return 剩余毫秒数，负数表示已超时
     */
    fun getRemainingMillis(day: Int): Long {
        val daysInMillis = day * 24 * 60 * 60 * 1000L
        return daysInMillis - getElapsedSinceInstall()
    }
}
