package viewhooks

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Hooks run on events of an activity's fragments. */
object ActivityHooks {
    /** Runs [block] each time a fragment of [activity] (a FragmentActivity) has its view destroyed. */
    fun register(activity: Activity, block: () -> Unit) {
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = block()
            }, true
        )
    }
}
