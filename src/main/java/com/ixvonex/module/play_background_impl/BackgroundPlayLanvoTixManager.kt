/*
 * Builds analytics events for background play and sends them through ILanvoTixManager as an action
 * code plus string key-value pairs. Small helpers make the pairs for scene, type, mode, time and
 * turn-on state, and the public methods combine them under background_play for the button,
 * background_matchplay for the dialog, background_lock_play for lock-screen play and
 * background_conf for configuration. The configuration event also carries the mode history kept in
 * lastConfigMode, which lasts as long as this instance.
 */
package com.ixvonex.module.play_background_impl

import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.buried_point_interface.ILanvoTixManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.play_background_interface.IBackgroundPlayLanvoTixManager
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo

internal class BackgroundPlayLanvoTixManager: IBackgroundPlayLanvoTixManager {

    /**
     * 最后一次上报的配置模式
     * 用于在多次配置变化时拼接使用
     */
    var lastConfigMode = ""

    private fun getHasTurnOn(turnOn: String) = "turn_on" to turnOn

    /**
     * Any mode other than LOCK_SCREEN and SEARCH_HOST is reported as play_over.
     */
    private fun getMode(mode: IBackgroundPlayInfo.BackgroundPlayMode) = "mode" to when (mode) {
        IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN -> "lock_screen"
        IBackgroundPlayInfo.BackgroundPlayMode.SEARCH_HOST -> "search_host"
        else -> "play_over"
    }

    /**
     * Prefers a pair stored under scene in the transmit, then its from value, and falls back to an
     * empty scene so the key is always sent.
     */
    private fun getScene(lanvoTixTransmit: ILanvoTixTransmit) = lanvoTixTransmit.getParam("scene") ?: lanvoTixTransmit.from?.let { "scene" to it } ?: ("scene" to "")

    private fun getTime(time: Long) = "time" to time.toString()

    private fun getType(type: String) = "type" to type

    private fun log(actionCode: String, vararg pairs: Pair<String, String>) {
        ILanvoTixManager.getInstance().log(actionCode, *pairs)
    }

    private fun logButton(vararg pairs: Pair<String, String>) {
        log("background_play", *pairs)
    }

    private fun logDialog(vararg pairs: Pair<String, String>) {
        log("background_matchplay", *pairs)
    }

    override fun logButtonClick(
        lanvoTixTransmit: ILanvoTixTransmit,
        backgroundPlayMode: IBackgroundPlayInfo.BackgroundPlayMode
    ) {
        logButton(
            getScene(lanvoTixTransmit),
            getType("click"),
            getMode(backgroundPlayMode)
        )
    }

    override fun logButtonShow(scene: String) {
        logButton(
            "scene" to scene,
            getType("show")
        )
    }

    /**
     * Appends the mode only when the history does not already end with it: starting empty, calls
     * with a, a, b give a, a, then a_b, and a later a gives a_b_a, since only the suffix is
     * checked.
     */
    override fun logConfigInfo(playMode: String) {
        if (lastConfigMode.isEmpty()) {
            lastConfigMode += playMode
        } else {
            if (!lastConfigMode.endsWith(playMode)) {
                lastConfigMode += "_$playMode"
            }
        }
        val installTime = ISPActivationDataReader.getInstance().onceInstallTime
        val configContent = IBackgroundPlayInfo.getInstance().getConfigContent()
        val systemTime = System.currentTimeMillis()

        log(
            "background_conf",
            "mode" to lastConfigMode,
            "install_time" to installTime.toString(),
            "system_time" to systemTime.toString(),
            "config" to configContent
        )
    }

    override fun logDialogClose(lanvoTixTransmit: ILanvoTixTransmit, time: Long) {
        logDialog(
            getScene(lanvoTixTransmit),
            getType("close"),
            getTime(time)
        )
    }

    override fun logDialogShow(lanvoTixTransmit: ILanvoTixTransmit) {
        logDialog(
            getScene(lanvoTixTransmit),
            getType("show")
        )
    }

    /**
     * Also serves the remind and unlock methods below, which pass their own type and time or scene
     * pairs.
     */
    override fun logLockScreenPlay(vararg pairs: Pair<String, String>) {
        log("background_lock_play", *pairs)
    }

    override fun logLockScreenRemindDialogShow(
        lanvoTixTransmit: ILanvoTixTransmit,
        hasTurnOn: Boolean
    ) {
        logLockScreenPlay(
            getType("remind"),
            getScene(lanvoTixTransmit),
            getHasTurnOn(if (hasTurnOn) "on" else "off")
        )
    }

    override fun logScreenUnlockByPause(lockingTime: Long) {
        logLockScreenPlay(
            getType("background"),
            getTime(lockingTime)
        )
    }

    override fun logScreenUnlockByUser(lockingTime: Long) {
        logLockScreenPlay(
            getType("gesture"),
            getTime(lockingTime)
        )
    }

}
