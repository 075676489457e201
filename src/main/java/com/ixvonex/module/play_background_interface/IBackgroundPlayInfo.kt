/*
 * Declares the background-play settings service and its mode enum, in which each mode carries two
 * fixed flags. The implementation is fetched once through getService when the companion is first
 * used, and getInstance returns that same object. The interface extends ISearchDialogInfo, so the
 * same object also provides the search-dialog durations and host lookup.
 */
package com.ixvonex.module.play_background_interface

import com.ixvonex.module.play_background_interface.search.ISearchDialogInfo
import app.service.getService

interface IBackgroundPlayInfo: ISearchDialogInfo {

    fun getBackgroundPlayMode(): BackgroundPlayMode

    fun isBackgroundModeOpen(mode: BackgroundPlayMode): Boolean

    fun getConfigContent(): String

    fun isBackgroundPlayEnable(): Boolean

    fun isRealBackgroundPlayEnable(): Boolean

    /**
     * The flags per mode: NONE has neither flag, PLAY_OVER and SEARCH_HOST have both, and
     * LOCK_SCREEN has isBackgroundEnable true but isRealBackgroundEnable false.
     */
    enum class BackgroundPlayMode(
        private val isRealBackgroundEnable: Boolean,
        private val isBackgroundEnable: Boolean
    ) {
        // 常驻关闭
        NONE(isRealBackgroundEnable = false, isBackgroundEnable = false),

        /*
        * 常驻播放-播完即止
        * */
        PLAY_OVER(isRealBackgroundEnable = true, isBackgroundEnable = true),

        // 常驻播放-搜索锁屏
        SEARCH_HOST(isRealBackgroundEnable = true, isBackgroundEnable = true),

        /*
        * 锁屏提醒-锁屏播放
        * */
        LOCK_SCREEN(isRealBackgroundEnable = false, isBackgroundEnable = true);

        fun isBackgroundEnable(): Boolean {
            return isBackgroundEnable
        }

        fun isRealBackgroundEnable(): Boolean {
            return isRealBackgroundEnable
        }
    }

    companion object {
        /**
         * This runs eagerly when the companion is first touched, not at each getInstance call.
         */
        private val instance = getService(IBackgroundPlayInfo::class.java)
        fun getInstance(): IBackgroundPlayInfo {
            return instance
        }
    }
}
