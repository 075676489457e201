/*
 * Records in the "initial_channel" store whether the app has ever run as a gp or an apk channel,
 * and builds combined channel labels from those flags. Another component should call init through
 * initChannelType before channelType is read. init sets the sticky existed flags on a first open,
 * or on the first open after an update. channelType then pairs the current type with the opposite
 * flag, and compatChannelType renames the result into the nongp vocabulary.
 */
package com.ixvonex.activation_impl.channel_type

import app.prefs2.KeyValueStore
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.kv_interface.IKVProvider

class ChannelTypeRegistrar : IChannelTypeRegistrar {

    private val kv: KeyValueStore = IKVProvider.getStore("initial_channel")

    override fun init() {
        // The flags are only set here and are never cleared, so once a channel has been seen it
        // stays recorded.
        if (ISPActivationDataReader.service.isFirstOpen || ISPActivationDataReader.service.isFirstOpenAfterUpdate) {
            if (!kv.getBoolean(EXISTED_GP_KEY) &&
                (
                        GP.equals(currentChannelType, true) ||
                                GP.equals(kv.getString(CURRENT_TYPE_KEY), true) ||
                                GP.equals(kv.getString(LAST_TYPE_KEY), true)
                        )
            ) {
                kv.put(EXISTED_GP_KEY, true)
            }
            // The current type is compared with APK, but the stored type strings are compared with
            // NONGP.
            if (!kv.getBoolean(EXISTED_APK_KEY) &&
                (
                        APK.equals(currentChannelType, true) ||
                                NONGP.equals(kv.getString(CURRENT_TYPE_KEY), true) ||
                                NONGP.equals(kv.getString(LAST_TYPE_KEY), true)
                        )
            ) {
                kv.put(EXISTED_APK_KEY, true)
            }
        }
    }

    /**
     * This is fixed to "apk", so currentChannelTypeIsGp is false and channelType can only be APK
     * or APK_GP.
     */
    override val currentChannelType: String by lazy {
        "apk"
    }

    override val currentChannelTypeIsGp: Boolean by lazy {
        GP.equals(currentChannelType, true)
    }

    override val pureGp: Boolean
        get() = GP.equals(channelType, true)

    /**
     * For example, if the current type is apk and existed_gp is true, this gives "apk_gp", which
     * compatChannelType turns into "gp_nongp".
     */
    override val channelType: String
        get() = if (GP.equals(currentChannelType, true)) {
            when {
                kv.getBoolean(EXISTED_APK_KEY) -> GP_APK
                else -> GP
            }
        } else {
            when {
                kv.getBoolean(EXISTED_GP_KEY) -> APK_GP
                else -> APK
            }
        }

    override val compatChannelType: String
        get() = when (channelType) {
            GP_APK -> NONGP_GP
            APK_GP -> GP_NONGP
            APK -> NONGP
            else -> channelType
        }

    companion object {

        private const val EXISTED_GP_KEY = "existed_gp"
        private const val EXISTED_APK_KEY = "existed_apk"
        private const val CURRENT_TYPE_KEY = "current_channel_type"
        private const val LAST_TYPE_KEY = "last_channel_type"
        const val GP = "gp"
        const val GP_NONGP = "gp_nongp"
        const val GP_APK = "gp_apk"
        const val APK_GP = "apk_gp"
        const val APK = "apk"
        const val NONGP = "nongp"
        const val NONGP_GP = "nongp_gp"

        /**
         * Calls init on the registrar instance exposed by IChannelTypeRegistrar, not on a new
         * object.
         */
        fun initChannelType() {
            IChannelTypeRegistrar.registrar.init()
        }

    }

}
