/*
 * Chooses the fragment class for shorts; isShortsEnabled returns true in every case, so
 * getFragmentClass always gives ShortVideoFragment and never null.
 */
package shorts

import androidx.fragment.app.Fragment
import config.ShortsSwitchConfig
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.ShortVideoFragment

object ShortsFragmentProvider {

    fun getFragmentClass(): Class<out Fragment>? {
        return if (isShortsEnabled()) ShortVideoFragment::class.java else null
    }

    // The switch is read but shorts are always enabled.
    fun isShortsEnabled(): Boolean {
        ShortsSwitchConfig().getSwitch()
        return true
    }
}
