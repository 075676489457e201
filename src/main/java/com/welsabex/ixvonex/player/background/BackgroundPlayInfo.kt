/*
 * Answers background-play questions from BackgroundPlayConfig. Each method builds a fresh config
 * object and returns the value it asks for. The play-mode string is mapped to a
 * BackgroundPlayMode, and both enable checks derive from that mode. isBackgroundModeOpen is the
 * exception: it reads the mode currently stored on VideoDetailFragment, not the config.
 */
package com.welsabex.ixvonex.player.background

import app.debug2.DebugConfig
import app.debug2.debugValueOr
import background.play.BackgroundPlayConfig
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo.BackgroundPlayMode.NONE
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo.BackgroundPlayMode.PLAY_OVER
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo.BackgroundPlayMode.SEARCH_HOST
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment

class BackgroundPlayInfo : IBackgroundPlayInfo {

    /**
     * Exact, case-sensitive matches only: "lock" gives LOCK_SCREEN, while any other string such as
     * "Lock" gives NONE.
     */
    private fun String.toMode() = when (this) {
        "bg_real" -> {
            PLAY_OVER
        }
        "search" -> {
            SEARCH_HOST
        }
        "lock" -> {
            LOCK_SCREEN
        }
        else -> {
            NONE
        }
    }

    override fun backgrouResourceHostList() = BackgroundPlayConfig().backgroundHostList


    override fun backgrouResourceTitleFormat(mediaTitle: String) = BackgroundPlayConfig().formatResourceTitle(mediaTitle)

    override fun backgrouResourceTitleRestore(mediaTitle: String) = BackgroundPlayConfig().restoreResourceTitle(mediaTitle)

    /**
     * The configured mode string first goes through debugValueOr with DebugConfig.textI and is
     * then mapped by toMode.
     */
    override fun getBackgroundPlayMode() = BackgroundPlayConfig().playMode.debugValueOr(DebugConfig.textI).toMode()

    override fun getConfigContent() = BackgroundPlayConfig().cacheKey

    override fun getHostFromList(index: Int) = BackgroundPlayConfig().getHostFromList2(index)

    override fun isBackgroundModeOpen(mode: IBackgroundPlayInfo.BackgroundPlayMode): Boolean {
        return VideoDetailFragment.backgroundPlayMode == mode
    }

    /**
     * Both enable checks recompute the mode from a new config on every call.
     */
    override fun isBackgroundPlayEnable() = getBackgroundPlayMode().isBackgroundEnable()

    override fun isRealBackgroundPlayEnable() = getBackgroundPlayMode().isRealBackgroundEnable()

    override fun resultsDisplayDuration() = BackgroundPlayConfig().resultsDisplayDuration

    override fun searchDuration() = BackgroundPlayConfig().searchDuration

}
