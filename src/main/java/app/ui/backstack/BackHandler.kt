/*
 * Lets a back press be consumed by nested fragments. handlesBackAny first walks the chain of child
 * fragments tagged REAL, deepest first, asking each BackStackHost to pop its stack. Only if none
 * of them handles the press does it walk the same chain asking BaseScrollHost fragments. A true
 * result means the press was consumed.
 */
package app.ui.backstack

import androidx.fragment.app.Fragment
import app.scroll.BaseScrollHost

/**
 * 处理back层级结构
 */
interface BackHandler {
    /**
     * @return 如果处理了返回，返回true，否则false
     */
    fun handleBackPressed(): Boolean

    companion object BackHandlerHelper {
        const val REAL = "MainTabFragmentRealClass|#|RealTag"

        /**
         * Recursion goes through the REAL-tagged child first. For example, for A whose REAL child
         * is B, B is asked before A, and A is asked only if B and B's own REAL child both return
         * false.
         */
        private fun handlesBack(fragment: Fragment): Boolean {
            val realFragment = fragment.childFragmentManager.findFragmentByTag(REAL)
            return if (realFragment != null && handlesBack(realFragment)) {
                true
            } else {
                fragment is BackStackHost && fragment.handleBackPressed()
            }
        }

        private fun handlesBackInTab(fragment: Fragment): Boolean {
            val realFragment = fragment.childFragmentManager.findFragmentByTag(REAL)
            return if (realFragment != null && handlesBackInTab(realFragment)) {
                true
            } else {
                fragment is BaseScrollHost && fragment.handleBackPressed()
            }
        }

        /**
         * The two passes run in order, so a BackStackHost anywhere in the chain wins over a
         * BaseScrollHost, even one nested deeper.
         */
        fun handlesBackAny(fragment: Fragment): Boolean {
            if (handlesBack(fragment)) {
                return true
            }
            return handlesBackInTab(fragment)
        }
    }
}
