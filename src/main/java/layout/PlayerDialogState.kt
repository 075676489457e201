package layout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The player dialog of the detail page (quality, speed, the more-options sheet): while one is up
 * (active) it blocks autoplay, so a queue sent meanwhile is loaded but not started.
 */
object PlayerDialogState {
    /** The tag the player dialogs are shown under in the detail page's child fragment manager. */
    const val TAG = "player_dialog"

    @Volatile
    private var active = false

    @JvmStatic
    fun setActive(active: Boolean) {
        this.active = active
    }

    @JvmStatic
    fun isBlocking(): Boolean = active

    /** Where a playback start comes from, for the start log: "dialog" while one is up, else "detail". */
    @JvmStatic
    fun getSource(): String = if (active) "dialog" else "detail"

    /** Closes the player dialog shown in [fragmentManager], if any, and clears the state. */
    @JvmStatic
    fun dismiss(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        active = false
    }
}
