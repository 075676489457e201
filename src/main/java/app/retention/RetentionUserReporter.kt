/*
 * Reports a retention user event only once per install, and only when the site is registered and
 * the activation data marks the user as a retention user.
 */
package app.retention

import activation.KochavaTracker
import app.activation.ActivationPrefs
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.channel.v2_interface.IKochavaTracker
import kotlin.jvm.JvmStatic

object RetentionUserReporter {
    @JvmStatic
    fun reportRetentionUser(guid: String) {
        val isSiteRegistered = IChannelTypeRegistrar.isSiteRegistered()
        if (isSiteRegistered && ISPActivationDataReader.getInstance().isRetentionUser) {
            val prefs = ActivationPrefs
            // Reported only once per install
            if (!prefs.getBoolean("retention_user_uploaded", false)) {
                // The event is sent to the guid's tracker, then the flag is committed, then the
                // same event is tracked through KochavaTracker.
                IKochavaTracker.forGuid(guid).sendEvent("is_retention_user")
                prefs.commitBoolean("retention_user_uploaded", true)
                KochavaTracker.trackKochavaEvent("is_retention_user")
            }
        }
    }
}
