package app.ui.backstack

import androidx.fragment.app.FragmentManager
import logging.Logger

interface BackStackHost : BackHandler {
    override fun handleBackPressed(): Boolean {
        return popAllFragments()
    }

    /** @return true 如果stack中有fragment*/
    fun popAllFragments(): Boolean {
        val fragmentManager = this.hostFragmentManager
        if (fragmentManager.backStackEntryCount == 0) {
            return false
        }
        if (fragmentManager.isStateSaved) {
            // Popping after the state is saved is not allowed, report the fragments instead
            val fragments = fragmentManager.fragments
            val result =
                fragments.map { it.javaClass.name }.toString()
            Logger.error(FragmentStateException(result))
        } else {
            // The count is read once; popBackStack is asynchronous, so each call queues one pop.
            repeat(fragmentManager.backStackEntryCount) {
                fragmentManager.popBackStack()
            }
        }
        // True even when state was saved and nothing was popped.
        return true
    }

    /** The manager whose back stack this host pops (a fragment's own getFragmentManager is final). */
    val hostFragmentManager: FragmentManager
}
