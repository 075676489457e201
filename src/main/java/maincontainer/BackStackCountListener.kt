/*
 * Re-reads a FragmentManager's back stack size whenever a fragment is created or destroyed and
 * reports changes to subclasses. backStackCount holds the last seen size. updateBackStackState
 * compares it with the live size, fires both callbacks as needed, then stores the new size.
 */
package maincontainer

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Re-checks the back stack size of a [FragmentManager] on fragment lifecycle callbacks.
 */
abstract class BackStackCountListener : FragmentManager.FragmentLifecycleCallbacks() {
  @JvmField
  var backStackCount = 0

  override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
    super.onFragmentCreated(fm, f, savedInstanceState)
    updateBackStackState(fm)
  }

  override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
    super.onFragmentDestroyed(fm, f)
    updateBackStackState(fm)
  }

  open fun updateBackStackState(fm: FragmentManager) {
    // Fires only when exactly one side is non-empty. Going from 0 to 2 fires both callbacks, while
    // going from 2 to 3 fires only onBackStackCountChanged.
    if ((backStackCount > 0) xor (fm.backStackEntryCount > 0)) {
      onBackStackEmptinessChanged(fm.backStackEntryCount)
    }
    if (backStackCount != fm.backStackEntryCount) {
      onBackStackCountChanged(fm, fm.backStackEntryCount)
    }
    backStackCount = fm.backStackEntryCount
  }

  open fun onBackStackCountChanged(fm: FragmentManager, backStackEntryCount: Int) {
  }

  abstract fun onBackStackEmptinessChanged(backStackEntryCount: Int)
}
