package layout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import media.retry.PlayerHolder

/**
 * Whether the detail sheet may rest as a mini player: not while the popup player runs (the popup
 * is the mini player then); the inline video player, background audio and no player at all allow it.
 */
object MiniPlayerVisibility {

    @JvmStatic
    fun isAllowedFor(type: MainPlayer.PlayerType?): Boolean = type != MainPlayer.PlayerType.POPUP

    @JvmStatic
    fun isMiniPlayerAllowed(): Boolean = isAllowedFor(PlayerHolder.getPlayerType())

    /** Hides the sheet (state 5). */
    @JvmStatic
    fun hide(behavior: BottomSheetBehavior<*>) {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
