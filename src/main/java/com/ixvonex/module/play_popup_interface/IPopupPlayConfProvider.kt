/*
 * Declares the popup-play configuration service and static helpers that are safe to call when no
 * implementation is registered. The service is looked up lazily with getServiceOrNull. Each helper
 * forwards to the instance and falls back to false when the lookup gave null.
 */
package com.ixvonex.module.play_popup_interface

import com.ixvonex.modularization.IKeepAutoService
import app.service.getServiceOrNull

interface IPopupPlayConfProvider: IKeepAutoService {

    /*
    * 小窗总开关
    * */
    fun isPopupPlayEnable(): Boolean

    fun isAutoPopupOpen(): Boolean

    fun isAppExitAutoPopupPlayEnable(): Boolean

    fun isAutoPopupPermissionRequestEnable(): Boolean

    fun isBackgroundAutoPopupPlayEnable(): Boolean

    /**
     * The two triggers, BACKGROUND and EXIT_APP, line up with isBackgroundAutoPopupPlayEnable and
     * isAppExitAutoPopupPlayEnable.
     */
    enum class PopupPlayTrigger {
        BACKGROUND, EXIT_APP
    }

    companion object {
        /**
         * PUBLICATION lets several threads run the lookup at once, but only the first value
         * published is kept. A null result is also kept, so the lookup is not retried.
         */
        private val instanceLazy: Lazy<IPopupPlayConfProvider?> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { getServiceOrNull(IPopupPlayConfProvider::class.java) }

        fun getInstance(): IPopupPlayConfProvider? = instanceLazy.value

        //应用是否自动开始小窗
        fun isAppExitAutoPopupPlayEnabled(): Boolean = getInstance()?.isAppExitAutoPopupPlayEnable() ?: false

        fun isAutoPopupOpenEnabled(): Boolean = getInstance()?.isAutoPopupOpen() ?: false

        //应用是否自动触发小窗权限申请流程
        fun isAutoPopupPermissionRequestEnabled(): Boolean = getInstance()?.isAutoPopupPermissionRequestEnable() ?: false

        //后台是否自动开启小窗
        fun isBackgroundAutoPopupPlayEnabled(): Boolean = getInstance()?.isBackgroundAutoPopupPlayEnable() ?: false

        /*
        * 小窗总开关
        * */
        fun isPopupPlayEnabled(): Boolean = getInstance()?.isPopupPlayEnable() ?: false

    }
}
