package app.playbackconfig

import app.function.SectionFunction
import com.ixvonex.activation_interface.ISPActivationDataReader

/**
 * Remote switch of the restricted section.
 * Defaults to on when the install channel is one of a fixed list of channels.
 */
class RestrictedChannelFlag : SectionFunction(SettingsRegistry.name, "restricted") {
    fun isRestrictedChannelSwitchOn(): Boolean {
        val channel = ISPActivationDataReader.getInstance().channel
        val defaultChannels = listOf(
            "xiaomi",
            "vivo",
            "oppo",
            "itel",
            "huawei"
        )
        // Matching ignores case, so "Xiaomi" also counts; an unknown or empty channel gives false.
        val defaultValue = defaultChannels.any { it.equals(channel, ignoreCase = true) }
        // The channel-based value is only the fallback passed to the remote "switch" lookup.
        return function.getBoolean("switch", defaultValue)
    }
}
