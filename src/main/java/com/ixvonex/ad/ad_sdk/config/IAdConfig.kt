/*
 * Declares the ad settings the SDK reads: install time, global and per-placement switches, show
 * intervals, show caps and new-user quiet time. The companion holds one implementation, obtained
 * through loadService.
 */
package com.ixvonex.ad.ad_sdk.config

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface IAdConfig : IKeepAutoService {

    fun getInstallTime(): Long

    fun getAdSwitch(): Boolean

    fun getAdSwitch(placementId: String?): Boolean

    fun getShowTimeInterval(placementId: String?): Long

    /**
     * 获取广位最大展示次数
     */
    fun getShowCountMax(placementId: String?): Int

    /**
     * 新用户安装广告免打扰时间
     */
    fun getNewUserProtectTime(): Long

    companion object {
        val service: IAdConfig = loadService(IAdConfig::class.java)
    }
}
