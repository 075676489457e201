/*
 * Builds and sends analytics events for a floating popup. Each static report method in the
 * companion picks an event type string, builds key/value pairs with the shared instance's helper
 * methods, and passes them to trackFloatPopup. trackFloatPopup adds the "float_popup" action code
 * and forwards everything to EventReporter.logAction. The helpers only format values and the class
 * holds no state, so the calls need no particular order.
 */
package lanvotix

import analytics.events.EventReporter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class FloatPopupTracker {
    companion object {
        @JvmField
        val instance =
            FloatPopupTracker()

        @JvmStatic
        fun reportClose(
            time: Long,
            lanvoTixTransmit: ILanvoTixTransmit?
        ) {
            val tracker = instance
            tracker.trackFloatPopup(
                tracker.typeParam("close"),
                tracker.timeParam(time),
                tracker.sceneParam(lanvoTixTransmit)
            )
        }

        @JvmStatic
        fun reportClick(lanvoTixTransmit: ILanvoTixTransmit) {
            val tracker = instance
            // Click and permission_show events carry only type and scene, with no time pair.
            tracker.trackFloatPopup(
                tracker.typeParam("click"),
                tracker.sceneParam(lanvoTixTransmit)
            )
        }

        @JvmStatic
        fun reportEnlarge(
            time: Long,
            lanvoTixTransmit: ILanvoTixTransmit?
        ) {
            val tracker = instance
            tracker.trackFloatPopup(
                tracker.typeParam("enlarge"),
                tracker.timeParam(time),
                tracker.sceneParam(lanvoTixTransmit)
            )
        }

        @JvmStatic
        fun reportExit(
            time: Long,
            lanvoTixTransmit: ILanvoTixTransmit
        ) {
            val tracker = instance
            tracker.trackFloatPopup(
                tracker.typeParam("exit"),
                tracker.timeParam(time),
                tracker.sceneParam(lanvoTixTransmit)
            )
        }

        @JvmStatic
        fun reportPermissionAllowClick(
            lanvoTixTransmit: ILanvoTixTransmit,
            hasGrant: Boolean
        ) {
            val tracker = instance
            tracker.trackFloatPopup(
                tracker.typeParam("permission_allow_click"),
                tracker.sceneParam(lanvoTixTransmit),
                tracker.grantParam(if (hasGrant) "grant" else "refuse")
            )
        }

        @JvmStatic
        fun reportPermissionShow(lanvoTixTransmit: ILanvoTixTransmit) {
            val tracker = instance
            tracker.trackFloatPopup(
                tracker.typeParam("permission_show"),
                tracker.sceneParam(lanvoTixTransmit)
            )
        }

        @JvmStatic
        fun reportReduce(
            time: Long,
            lanvoTixTransmit: ILanvoTixTransmit?
        ) {
            val tracker = instance
            tracker.trackFloatPopup(
                tracker.typeParam("reduce"),
                tracker.timeParam(time),
                tracker.sceneParam(lanvoTixTransmit)
            )
        }
    }

    fun grantParam(grant: String): kotlin.Pair<String, String> {
        return kotlin.Pair("grant", grant)
    }

    // Falls back to an "unknown" scene when no transmit or no scene param is given.
    fun sceneParam(lanvoTixTransmit: ILanvoTixTransmit?): kotlin.Pair<String, String> {
        if (lanvoTixTransmit != null) {
            // The transmit supplies the whole pair and it is returned unchanged, so its key is not
            // forced to "scene" here.
            val param = lanvoTixTransmit.getParam("scene")
            if (param != null) {
                return param
            }
        }
        return kotlin.Pair("scene", "unknown")
    }

    fun timeParam(time: Long): kotlin.Pair<String, String> {
        // Time is sent as its decimal string with no unit conversion, so 1500L becomes ("time",
        // "1500").
        return kotlin.Pair("time", time.toString())
    }

    fun typeParam(type: String): kotlin.Pair<String, String> {
        return kotlin.Pair("type", type)
    }

    fun track(actionCode: String, vararg pairs: Pair<String, String>) {
        // The spread passes the pairs on in call order, so the type pair is first in every report
        // above.
        EventReporter.logAction(actionCode, *pairs)
    }

    fun trackFloatPopup(vararg pairs: Pair<String, String>) {
        track("float_popup", *pairs)
    }
}
