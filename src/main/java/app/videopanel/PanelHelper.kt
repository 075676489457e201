/*
 * Shows, hides and removes panel fragments placed in the container views of a host fragment, using
 * that fragment's child fragment manager. Every operation returns early when the host has no view.
 * Transactions are committed with commitAllowingStateLoss and run asynchronously. Fragments being
 * removed or replaced are therefore recorded in pendingRemovals and cleared in runOnCommit
 * callbacks, so findPanel and isPanelShown treat the container as empty at once. Hidden panels are
 * capped at STARTED, and re-shown panels are restored to RESUMED.
 */
package app.videopanel

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import logging.Logger
import free.tube.premium.dzapk.R

internal class PanelHelper(private val fragment: Fragment) {
    /**
     * Read on every access rather than cached, so it always reflects the host's current child
     * manager.
     */
    private val childManager: FragmentManager
        get() = fragment.childFragmentManager


    /**
     * Panels that are being removed; [findPanel] ignores them until the transaction is committed.
     */
    private val pendingRemovals = HashSet<Fragment>()

    companion object {
        private const val TAG = "VDPanelHelper"
    }

    /**
     * The pop animations reuse the same enter/exit pair, so back stack pops animate like the
     * forward transaction.
     */
    private fun setBottomSlideAnimations(transaction: FragmentTransaction) {
        transaction.setCustomAnimations(
            R.anim.ah, R.anim.ak,
            R.anim.ah, R.anim.ak
        )
    }

    private fun setTopSlideAnimations(transaction: FragmentTransaction) {
        transaction.setCustomAnimations(
            R.anim.aj, R.anim.am,
            R.anim.aj, R.anim.am
        )
    }

    /**
     * Pops entries one at a time until popBackStackImmediate reports none left. The whole step is
     * skipped once the manager's state is saved, since popping then would throw.
     */
    fun clearPanelBackStack() {
        val fm = childManager
        if (!fm.isStateSaved) {
            Logger.tag(TAG).info("clearPanelBackStack - popBackStackImmediate")
            while (fm.popBackStackImmediate()) {
                Logger.tag(TAG).debug("closePanel - popBackStack")
            }
        }
    }

    fun findPanel(containerId: Int): Fragment? {
        return childManager.findFragmentById(containerId)?.takeUnless { isPendingRemoval(it) }
    }

    fun hasView() = fragment.view != null

    fun hidePanel(containerId: Int, slideFromTop: Boolean) {
        // With no view there are no containers, so there is nothing to hide.
        if (fragment.view == null) return
        val container: ViewGroup = fragment.requireView().findViewById<ViewGroup>(containerId)!!
        findPanel(container.id)?.let {
            // A panel that is already hidden is left alone, which avoids a redundant transaction
            // and animation.
            if (it.isHidden) return@let
            val transaction = childManager.beginTransaction()

            if (slideFromTop)
                setTopSlideAnimations(transaction)
            else setBottomSlideAnimations(transaction)

            transaction.hide(it)
            // Capping at STARTED pauses the hidden fragment while keeping it and its state in
            // place for a later show.
            transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
            Logger.tag(TAG).info("hidePanel - hide, frag: %s, setMaxLifecycle: STARTED", it)
            transaction.commitAllowingStateLoss()
        }
    }

    fun isPanelShown(containerId: Int): Boolean {
        // A hidden, absent or pending-removal panel counts as not shown.
        return if (fragment.view == null) false
        else findPanel(containerId)?.let { !it.isHidden } ?: false
    }

    private fun isPendingRemoval(fragment: Fragment) = fragment in pendingRemovals

    fun removePanel(containerId: Int) {
        if (fragment.view == null) return
        // Returns before touching the back stack when the container is already empty.
        findPanel(containerId) ?: return

        // Clears the back stack first, then looks the panel up again, because popping may have
        // changed what the container holds.
        clearPanelBackStack()

        findPanel(containerId)?.also {
            // Marked as pending so findPanel reports the container as empty before the
            // asynchronous remove commits.
            pendingRemovals.add(it)
            val transaction = childManager.beginTransaction()
            transaction.remove(it)
            Logger.tag(TAG).info("removePanel - remove, frag: %s", it)
            transaction.runOnCommit {
                pendingRemovals.remove(it)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * JvmOverloads generates a Java overload that omits forceRecreate.
     */
    @JvmOverloads
    fun showPanel(
        containerId: Int, slideFromTop: Boolean, forceRecreate: Boolean = false, createInstance: () -> Fragment,
    ): Fragment? {
        if (fragment.view == null) return null

        val oldFragment = findPanel(containerId)
        // Builds a new instance when forced, when the container is empty, or when the found
        // fragment is not added; otherwise the existing one is reused.
        if (forceRecreate || oldFragment == null || !oldFragment.isAdded) {
            val newFrag = createInstance()

            oldFragment?.let { pendingRemovals.add(it) }
            val transaction = childManager.beginTransaction()
            if (slideFromTop)
                setTopSlideAnimations(transaction)
            else setBottomSlideAnimations(transaction)


            transaction.replace(containerId, newFrag)

            Logger.tag(TAG).info("showPanel - replace, frag: %s -> %s", oldFragment, newFrag)


            if (oldFragment != null)
                transaction.runOnCommit {
                    pendingRemovals.remove(oldFragment)
                }

            transaction.commitAllowingStateLoss()
            // Returns the replaced fragment, not the new one. For example, a first open returns
            // null, while a forced rebuild of a present panel P returns P.
            return oldFragment
        } else {
            // A visible reused panel gets no transaction; a hidden one is shown and lifted back to
            // RESUMED.
            if (oldFragment.isHidden) {
                val transaction = childManager.beginTransaction()
                if (slideFromTop)
                    setTopSlideAnimations(transaction)
                else setBottomSlideAnimations(transaction)

                transaction.show(oldFragment)
                transaction.setMaxLifecycle(oldFragment, Lifecycle.State.RESUMED)
                Logger.tag(TAG).info("showPanel - show, frag: %s, setMaxLifecycle: RESUMED", oldFragment)
                transaction.commitAllowingStateLoss()
            }

            return oldFragment
        }
    }
}
