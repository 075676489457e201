/*
 * Defines a rule that returns itself to block an ad for a placement, or null to let it pass.
 * AnyAdCheck combines two or more rules and blocks when any one of them does.
 */
package app.ads.rules

import java.util.LinkedList

abstract class AdCheck {
    abstract fun check(placementId: String?, msg: String?): AdCheck?

    class AnyAdCheck(block1: AdCheck, block2: AdCheck, vararg args: AdCheck) : AdCheck() {
        private val blocks = LinkedList<AdCheck>()

        init {
            blocks.add(block1)
            blocks.add(block2)
            blocks.addAll(args)
        }

        // Rules run in insertion order and stop at the first one that blocks, so later rules are
        // neither evaluated nor logged. The matching child rule itself is returned, not the value
        // it returned.
        override fun check(placementId: String?, msg: String?): AdCheck? {
            blocks.forEach {
                if (it.check(placementId, msg) != null) {
                    return it
                }
            }
            return null
        }
    }
}
