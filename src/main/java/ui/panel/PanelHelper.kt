package ui.panel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import free.tube.premium.dzapk.R
import logging.Logger

/**
 * Shows panel fragments inside containers of the given fragment's child fragment manager,
 * with slide animations.
 *
 * A panel that is being replaced is tracked until the replacing transaction has been
 * committed, so it is not returned as the current panel in the meantime.
 */
class PanelHelper(
    private val fragment: Fragment
) {
    val childManager: FragmentManager
        get() = fragment.childFragmentManager

    /**
     * Holds panels being replaced by a pending transaction. An entry is removed only by the lambda
     * passed with that transaction.
     */
    private val addedFragments = HashSet<Fragment>()

    /**
     * Applies the animations used when the panel does not slide from the top.
     */
    fun applyHorizontalAnimations(transaction: FragmentTransaction) {
        transaction.setCustomAnimations(
            R.anim.ah,
            R.anim.ak,
            R.anim.ah,
            R.anim.ak
        )
    }

    /**
     * Applies the animations used when the panel slides from the top.
     */
    fun applyVerticalAnimations(transaction: FragmentTransaction) {
        transaction.setCustomAnimations(
            R.anim.aj,
            R.anim.am,
            R.anim.aj,
            R.anim.am
        )
    }

    /**
     * Returns the panel fragment currently in the specified container,
     * or null if there is none or it is being replaced.
     */
    fun findPanel(containerId: Int): Fragment? {
        // A tracked panel is still in the container while its replacement is pending, so it is
        // reported as absent.
        return childManager.findFragmentById(containerId)?.takeUnless { addedFragments.contains(it) }
    }

    /**
     * True between the start of a replacement and the callback that untracks the outgoing panel.
     */
    fun isTracked(fragment: Fragment): Boolean {
        return addedFragments.contains(fragment)
    }

    /**
     * Shows a panel fragment in the container.
     *
     * If a panel is already added there and [forceRecreate] is false, it is reused: when hidden,
     * it is shown again with its max lifecycle set to RESUMED. Otherwise the container content
     * is replaced by a new instance from [createInstance].
     *
     * @param containerId The container ID to host the panel
     * @param slideFromTop If true, the panel slides from the top
     * @param forceRecreate If true, the panel is always replaced by a new instance
     * @param createInstance Lambda to create the panel fragment (called only if needed)
     * @return the panel that was in the container before this call, or null
     */
    @JvmOverloads
    fun showPanel(
        containerId: Int,
        slideFromTop: Boolean,
        forceRecreate: Boolean = false,
        createInstance: () -> Fragment
    ): Fragment? {
        // Without a view there is no container to host the panel. Null is returned and
        // createInstance is not called.
        if (fragment.view == null) {
            return null
        }
        val currentPanel: Fragment? = findPanel(containerId)
        // A panel found in the container but no longer added is replaced, not reused.
        val canReuse = !forceRecreate &&
                currentPanel != null &&
                currentPanel.isAdded

        // A visible reusable panel is left as it is, with no transaction.
        if (canReuse) {
            // Reuse scenario
            if (currentPanel.isHidden) {
                val transaction = childManager.beginTransaction()
                if (slideFromTop) {
                    applyVerticalAnimations(transaction)
                } else {
                    applyHorizontalAnimations(transaction)
                }
                transaction.show(currentPanel)
                transaction.setMaxLifecycle(currentPanel, Lifecycle.State.RESUMED)
                Logger.withTag("VDPanelHelper").debug(
                    "showPanel - show, frag: %s, setMaxLifecycle: RESUMED",
                    currentPanel
                )
                transaction.commitAllowingStateLoss()
            }
        } else {
            // Replace scenario
            val newFragment = createInstance()
            if (currentPanel != null) {
                // Tracked before the transaction is built, so findPanel skips the outgoing panel
                // from this point on.
                addedFragments.add(currentPanel)
            }

            val transaction = childManager.beginTransaction()
            if (slideFromTop) {
                applyVerticalAnimations(transaction)
            } else {
                applyHorizontalAnimations(transaction)
            }
            transaction.replace(containerId, newFragment)
            Logger.withTag("VDPanelHelper").debug(
                "showPanel - replace, frag: %s -> %s",
                currentPanel,
                newFragment
            )

            // Stop tracking the replaced panel once the transaction has been committed
            currentPanel?.let {
                transaction.runOnCommit {
                    addedFragments.remove(it)
                }
            }
            transaction.commitAllowingStateLoss()
        }
        // In the reuse case this is the same panel that stays shown.
        return currentPanel
    }
}
