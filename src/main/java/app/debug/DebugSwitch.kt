/*
 * A process-wide debug flag that starts off and is turned on only by enable().
 */
package app.debug

import kotlin.jvm.JvmStatic

object DebugSwitch {

    @JvmField
    val TAG: String? = DebugSwitch::class.java.canonicalName

    @JvmField
    var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

}
