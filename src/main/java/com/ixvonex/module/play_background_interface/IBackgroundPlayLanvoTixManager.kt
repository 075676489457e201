/*
 * Declares the tracking calls for background play, covering button clicks and shows,
 * configuration, dialog show and close, lock-screen reminders, unlocks and lock-screen playback.
 * Most calls take an ILanvoTixTransmit carrying the current tracking context. The implementation
 * is resolved once through getService and shared by every caller of getInstance.
 */
package com.ixvonex.module.play_background_interface

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import app.service.getService

interface IBackgroundPlayLanvoTixManager : IKeepAutoService {
    /*
    * 点击埋点
    * */
    fun logButtonClick(
        lanvoTixTransmit: ILanvoTixTransmit,
        backgroundPlayMode: IBackgroundPlayInfo.BackgroundPlayMode
    )

    /*
    * 按钮显示
    * */
    fun logButtonShow(scene: String)

    /*
    * 配置信息埋点
    * */
    fun logConfigInfo(playMode: String)

    /*
     * 对话框弹出
     * */
    fun logDialogShow(lanvoTixTransmit: ILanvoTixTransmit)

    /*
     * 对话框关闭
     * */
    fun logDialogClose(lanvoTixTransmit: ILanvoTixTransmit, time: Long)

    /*
     * 锁屏提醒对话框弹出
     * */
    fun logLockScreenRemindDialogShow(
        lanvoTixTransmit: ILanvoTixTransmit,
        hasTurnOn: Boolean
    )

    /*
     * 用户手动解锁
     * */
    fun logScreenUnlockByUser(lockingTime: Long)

    /*
     * 锁屏播放音频时暂停
     * */
    fun logScreenUnlockByPause(lockingTime: Long)

    /*
     * 锁屏播放
     * */
    fun logLockScreenPlay(vararg pairs: Pair<String, String>)

    /**
     * KEY_SCENE gives callers a shared key string, and instance is resolved once when the
     * companion initializes.
     */
    companion object {
        const val KEY_SCENE = "scene"

        private val instance = getService(IBackgroundPlayLanvoTixManager::class.java)
        fun getInstance(): IBackgroundPlayLanvoTixManager {
            return instance
        }
    }

}
