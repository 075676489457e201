package backgroundplay

import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo

/**
 * The background-play mode the remote config chose, read through [IBackgroundPlayInfo].
 */
object BackgroundPlayConfig {

    @JvmStatic
    fun getMode(): IBackgroundPlayInfo.BackgroundPlayMode = IBackgroundPlayInfo.getInstance().getBackgroundPlayMode()

    /** True for every mode but NONE. */
    @JvmStatic
    fun isEnabled(): Boolean = IBackgroundPlayInfo.getInstance().isBackgroundPlayEnable()
}
