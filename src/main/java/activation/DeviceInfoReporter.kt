/*
 * Collects screen size in dp and pixels, display density, a coarse device type and SIM presence,
 * then logs them together as one "device_info" event through EventTracker. Every value is sent as
 * a string, and a missing system configuration or display metric falls back to 0.
 */
package activation

import analytics.tracking.EventTracker
import android.content.res.Resources
import com.ixvonex.activation_impl.ActivationApp
import app.util.DeviceInfo
import app.util.TelephonyUtils

object DeviceInfoReporter: EventTracker {

    fun reportDeviceInfo() {
        val xdp = Resources.getSystem()?.configuration?.screenWidthDp ?: 0
        val ydp = Resources.getSystem()?.configuration?.screenHeightDp ?: 0
        val pixelWidth = Resources.getSystem()?.displayMetrics?.widthPixels ?: 0
        val pixelHeight = Resources.getSystem()?.displayMetrics?.heightPixels ?: 0
        // Density is the display scale factor from the display metrics, and it is logged under the
        // "dpi" key.
        val xdpi = Resources.getSystem()?.displayMetrics?.density ?: 0
        // A null context yields "phone"; TV is checked before large screen, so a large-screen TV
        // reports "tv".
        val type = ActivationApp.context?.let {
            when {
                DeviceInfo.isTv(it) -> "tv"
                DeviceInfo.isLargeScreen(it) -> "tablet"
                else -> "phone"
            }
        } ?: "phone"

        logEvent(
            "device_info",
            "xdp" to xdp.toString(),
            "ydp" to ydp.toString(),
            "width" to pixelWidth.toString(),
            "height" to pixelHeight.toString(),
            "dpi" to xdpi.toString(),
            "device_type" to type,
            "has_sim" to if (TelephonyUtils.hasSimCard(ActivationApp.context)) "1" else "0",
        )

    }
}
