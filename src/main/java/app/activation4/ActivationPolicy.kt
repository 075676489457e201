/*
 * Decides three switches for a feature from values read through activeFunction, combined with
 * install time, channel and country data from ISPActivationDataReader. The switches are whether
 * the feature is open, whether it is inside its start window and whether it should stop. Every
 * check reads its inputs again on each call, and nothing is cached.
 */
package app.activation4

import app.function.FunctionFallback
import app.refresh.OpenStateController
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.ISPActivationDataReader
import java.util.Locale

class ActivationPolicy : FunctionFallback("download", "info", "download", "switch"),
    OpenStateController {
    /**
     * Both lists hold lowercase codes, and the lookups below lowercase the stored value before
     * matching.
     */
    companion object {
        val blockedChannels = arrayOf(
            "itel",
            "vivo",
        )
        val blockedCountries = arrayOf(
            "cn",
            "us",
            "um",
            "vi",
            "as",
        )
    }

    /**
     * Reads the need_unlock flag, falling back to false.
     */
    override fun stop(): Boolean {
        return activeFunction.getBoolean("need_unlock", false)
    }

    // True while fewer than "install_day" days have passed since the first install.
    override fun start(): Boolean = if (!IChannelTypeRegistrar.isPureGp) {
        false
    } else {
        val installTime = ISPActivationDataReader.getInstance().onceInstallTime
        val limitDay: Long = activeFunction.getLong("install_day", 7)
        val takeDay: Long = System.currentTimeMillis() - installTime.toLong()
        // With the default of 7 days this is 7 × 86,400,000 = 604,800,000 ms, which is computed in
        // Long.
        val needInstallTime: Long = limitDay * 24 * 60 * 60 * 1000
        takeDay < needInstallTime
    }

    /**
     * Uses defaultOpen only as the fallback when is_open has no stored value.
     */
    override fun isOpen(): Boolean {
        return activeFunction.getBoolean("is_open", defaultOpen())
    }

    fun defaultOpen(): Boolean = if (IChannelTypeRegistrar.isPureGp) {
        false
    } else {
        if (isBlockedChannel()) {
            false
        } else {
            if (isBlockedCountry()) {
                false
            } else {
                false
            }
        }
    }

    /**
     * Lowercasing with Locale.US lets "VIVO" match "vivo". A null channel becomes contains(null),
     * which is false because the array holds no nulls.
     */
    fun isBlockedChannel(): Boolean = blockedChannels.contains(ISPActivationDataReader.getInstance()
        .channel
        ?.lowercase(Locale.US))

    fun isBlockedCountry(): Boolean = blockedCountries.contains(ISPActivationDataReader.getInstance()
        .country
        ?.lowercase(Locale.US))
}
