package fragments

import android.view.View
import androidx.fragment.app.FragmentManager
import free.tube.premium.dzapk.R

/** The share sheet's binding of its fragment manager. */
object ShareFragmentBinder {
    /**
     * When enabled, the sheet's root keeps the child fragment manager (tag share_fragment_manager),
     * where the views under it that host fragments look it up; a null manager clears it.
     */
    @JvmStatic
    fun setupFragment(view: View, enabled: Boolean, fragmentManager: FragmentManager?) {
        if (enabled) view.setTag(R.id.share_fragment_manager, fragmentManager)
    }
}
