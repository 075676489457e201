/*
 * Sends "play_control" analytics events for player UI actions through the TrackingReporter
 * sendEvent path, one event per call. Most click reports build the same payload: a refer pair from
 * the Scene, a "type" naming the click, the player type, whether the queue is a StreamPlayQueue,
 * and the login flag. The helper functions below turn null inputs into "?" and booleans into "1"
 * or "0". Orientation reporting keeps the last reported value in a shared field so that repeated
 * values are dropped. Background-play reporting sends a wider payload with no refer pair.
 */
package app.analytics

import ad.scene.Scene
import analytics.events.TrackingReporter
import app.playqueue.PlayQueue
import app.playqueue.StreamPlayQueue
import com.ixvonex.module.account_interface.IAccountComponent
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.PlayerType

object PlayerControlReporter : TrackingReporter {

    /**
     * 关闭播放
     */
    @JvmStatic
    fun reportClosePlayer(playerType: PlayerType?, playQueue: PlayQueue?, scene: Scene) {
        // Each click report below follows this shape. Only the type value and the source of refer
        // differ, so a new click type can copy this block.
        sendEvent("play_control", referPair(scene),
            "type" to "clickClosePlayer",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 关闭弹窗
     */
    @JvmStatic
    fun reportClosePopup(playerType: PlayerType?, playQueue: PlayQueue?, scene: Scene) {
        sendEvent("play_control", referPair(scene),
            "type" to "clickClosePopup",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 全屏显示
     */
    @JvmStatic
    fun reportFullscreen(playerType: PlayerType?, playQueue: PlayQueue?, scene: Scene) {
        sendEvent("play_control", referPair(scene),
            "type" to "clickFullscreen",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 投中
     */
    @JvmStatic
    fun reportKodi(playerType: PlayerType?, playQueue: PlayQueue?, scene: Scene) {
        sendEvent("play_control", referPair(scene),
            "type" to "clickKodi",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 迷你播放
     */
    @JvmStatic
    fun reportMiniPlayer(playerType: PlayerType?, playQueue: PlayQueue?) {
        // Refer is fixed to Scene.MiniPlayer here instead of coming from a caller-supplied scene.
        sendEvent("play_control", referPair(Scene.MiniPlayer),
            "type" to "clickMiniPlayer",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 下一首
     */
    @JvmStatic
    fun reportNext(playerType: PlayerType?, playQueue: PlayQueue?, scene: Scene) {
        sendEvent("play_control", referPair(scene),
            "type" to "clickNext",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 通知中点播放
     */
    @JvmStatic
    fun reportNotification(playerType: PlayerType?, playQueue: PlayQueue?) {
        // Refer is fixed to Scene.SysNotification instead of coming from a caller-supplied scene.
        sendEvent("play_control", referPair(Scene.SysNotification),
            "type" to "clickNotification",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 浏览器中打开
     */
    @JvmStatic
    fun reportOpenInBrowser(playerType: PlayerType?, playQueue: PlayQueue?, scene: Scene) {
        sendEvent("play_control", referPair(scene),
            "type" to "clickOpenInBrowser",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 播放/暂停
     */
    @JvmStatic
    fun reportPlayOrPause(playerType: PlayerType?, playQueue: PlayQueue?, scene: Scene) {
        sendEvent("play_control", referPair(scene),
            "type" to "clickPlayOrPause",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 悬浮播放，开关播放
     */
    @JvmStatic
    fun reportPlayerTypeIcon(newPlayerType: PlayerType, playQueue: PlayQueue?, scene: Scene) {
        // Unlike the other click reports, the player type parameter is non-nullable and is named
        // as the type being switched to. The reported playerType is therefore that new mode.
        sendEvent("play_control", referPair(scene),
            "type" to "clickPlayerTypeIcon",
            playerTypePair(newPlayerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 上一首
     */
    @JvmStatic
    fun reportPrevious(playerType: PlayerType?, playQueue: PlayQueue?, scene: Scene) {
        sendEvent("play_control", referPair(scene),
            "type" to "clickPrevious",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 循环播放
     */
    @JvmStatic
    fun reportRepeat(playerType: PlayerType?, playQueue: PlayQueue?, scene: Scene) {
        sendEvent("play_control", referPair(scene),
            "type" to "clickRepeat",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * 进度条
     */
    @JvmStatic
    fun reportProgress(scene: Scene) {
        // Sends only refer and type, with no player type, queue or login pairs, so these events
        // cannot be split by those fields.
        sendEvent("play_control", referPair(scene),
            "type" to "click_progress")
    }

    /**
     * 随机播放
     */
    @JvmStatic
    fun reportShuffle(playerType: PlayerType?, playQueue: PlayQueue?, scene: Scene) {
        sendEvent("play_control", referPair(scene),
            "type" to "clickShuffle",
            playerTypePair(playerType),
            queueTypePair(playQueue),
            loginPair()
        )
    }

    /**
     * The object is a singleton, so this value is shared by every caller. The initial -1 means
     * nothing has been reported yet, so the first real orientation is always sent.
     */
    @JvmField
    var lastOrientation : Int = -1

    // report orientation changes (-1 means nothing reported yet)
    // it means we only report a new event if different
    @JvmStatic
    fun reportOrientation(scene: Scene, orientation: Int) {
        // Example: calls with 2, 2 and then 1 send two events, one for 2 and one for 1. A first
        // call with -1 sends nothing because it matches the initial value.
        if (lastOrientation == orientation) return
        // Stored before the event is built. The landscape flag below reads this field, which now
        // equals orientation.
        lastOrientation = orientation
        // Only an orientation of 2 gives landscape "1"; any other value gives "0".
        sendEvent("play_control", referPair(scene),
            "type" to "orientation_change",
            "landscape" to if(lastOrientation == 2) "1" else "0"
        )
    }

    /**
     * Tri-state encoding, where null means the queue kind is unknown.
     */
    fun localQueueFlagPair(isLocalQueue: Boolean?) = "queue" to when (isLocalQueue) {
        null -> "?"
        true -> "1"
        false -> "0"
    }

    /**
     * The run block yields true only for a StreamPlayQueue, and any other PlayQueue gives "0". A
     * null queue skips run and yields null, so "queue" becomes "?".
     */
    fun queueTypePair(playQueue: PlayQueue?) = localQueueFlagPair(playQueue?.run { this is StreamPlayQueue })

    /**
     * Forwards unchanged to the TrackingReporter implementation, spreading the pairs back into the
     * vararg in the order given.
     */
    override fun sendEvent(actionCode: String, vararg pairs: Pair<String, String>) = super.sendEvent(actionCode, *pairs)

    /**
     * Reporting background mode play:
     * - detect auto bg play
     * - exit action
     * - popup play privilege eligibility
     * - hidden button modes config status
     */
    fun reportBackgroundPlay(
        loc: String,
        action: String,
        playerType: String,
        playerState: Int,
        playWhenReady: Boolean,
        appExitAction: Int,
        passByPrivilege: Boolean?,
        hasPopupPermission: Boolean?,
        autoBgPlaySetting: String,
        bgPlayModeConfig: String,
        realBgPlayEnabled: Boolean,
        isAutoPopupOpen: Boolean,
        autoPopupPlayOnExit: Boolean,
        autoPopupPlayOnBg: Boolean,
        gpCheckHideBgPlay: Boolean,
        gpCheckHidePopupPlay: Boolean
    ) {
        // Nullable privilege and permission inputs become "?" when null. Int values go out as
        // decimal strings, and string settings are passed through as given.
        sendEvent("play_control",
            "type" to "bg_play_mode",
            "act" to action,
            "loc" to loc,
            "ply_type" to playerType,
            "ply_state" to playerState.toString(),
            "play_when_ready" to playWhenReady.flag(),
            "app_exit_act" to appExitAction.toString(),
            "privilege_pass" to (passByPrivilege?.flag() ?: "?"),
            "has_pop_perm" to (hasPopupPermission?.flag() ?: "?"),
            "st_auto_bg_ply" to autoBgPlaySetting,
            "bg_mode" to bgPlayModeConfig,
            "bg_real_mode" to realBgPlayEnabled.flag(),
            "popup_open" to isAutoPopupOpen.flag(),
            "popup_on_exit" to autoPopupPlayOnExit.flag(),
            "popup_on_bg" to autoPopupPlayOnBg.flag(),
            "check_hide_bg_play" to gpCheckHideBgPlay.flag(),
            "check_hide_popup_play" to gpCheckHidePopupPlay.flag())
    }

    // login state pair
    fun loginPair(): Pair<String, String> = "login" to IAccountComponent.isLogin().flag()

    /**
     * The key can be overridden by the caller. A null player type is reported as "?".
     */
    fun playerTypePair(
        playerType: PlayerType?,
        key: String = "playerType"
    ): Pair<String, String> = key to (playerType?.logName ?: "?")

    /**
     * The refer value is the scene's sceneName.
     */
    fun referPair(scene: Scene): Pair<String, String> = "refer" to scene.sceneName

    // "1" for true, "0" for false
    fun Boolean.flag(): String = if (this) "1" else "0"

}
