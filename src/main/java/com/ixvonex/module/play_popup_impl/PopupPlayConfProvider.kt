/*
 * Decides whether popup playback may start on its own. Each auto-popup query first passes
 * isAutoPopupOpen, which needs isPopupPlayEnable, background mode LOCK_SCREEN and the auto-play
 * config flag. Each query then reads its own flag from a newly built PopupPlayConfig. Nothing is
 * cached, so every call re-reads the gate, the mode and the config.
 */
package com.ixvonex.module.play_popup_impl

import backgroundplay.BackgroundPlayHelper.getBackgroundPlayMode2 as getBackgroundPlayMode
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo
import com.ixvonex.module.play_popup_interface.IPopupPlayConfProvider
import config2.PopupPlayConfig
import gate.FeatureGate

class PopupPlayConfProvider: IPopupPlayConfProvider {

    override fun isPopupPlayEnable(): Boolean = !FeatureGate.isPopupPlayAllowed()

    /**
     * The checks short-circuit, so a PopupPlayConfig is only built once the switch and mode checks
     * pass. Any mode other than LOCK_SCREEN, NONE included, returns false.
     */
    override fun isAutoPopupOpen(): Boolean {
        if (!isPopupPlayEnable()) return false

        if (getBackgroundPlayMode() != IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN) return false

        return PopupPlayConfig().isAutoPlayEnabled()
    }

    /**
     * The three trigger queries share this pattern of calling isAutoPopupOpen and then reading one
     * more config flag.
     */
    override fun isAppExitAutoPopupPlayEnable(): Boolean {
        if (!isAutoPopupOpen()) return false

        return PopupPlayConfig().isExitAppEnabled()
    }

    override fun isBackgroundAutoPopupPlayEnable(): Boolean {
        if (!isAutoPopupOpen()) return false

        return PopupPlayConfig().isHomeButtonEnabled()
    }

    override fun isAutoPopupPermissionRequestEnable(): Boolean {
        if (!isAutoPopupOpen()) return false

        return PopupPlayConfig().shouldAutoPlay()
    }

}
