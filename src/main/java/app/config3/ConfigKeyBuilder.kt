/*
 * Builds the signature strings that identify a device's remote-config request and decides when a
 * new signature invalidates the stored one. getKeyPair first joins the user attributes with "_".
 * It then appends the system attributes as separate "|-|" segments. This produces one key led by
 * the app version name and one key without it, both carrying the signature prefix. replaceKey
 * compares signatures segment by segment.
 */
package app.config3

import android.os.Build
import app.debug2.DebugConfig
import app.debug2.debugValueOr
import app.ext.joinToString
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.IInternationalization
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.activation_interface.bucket.IBucketComponent
import app.info.AppVersionInfo as AppInfo
import config.LocaleSettings
import network.KeyMigration
import logging.Logger

class ConfigKeyBuilder : KeyMigration {
    private val separator = "|-|"
    private val joiner = "_"
    private val atSign = "@"
    private val signaturePrefix = "____signature_"
    private val baseKey = AppInfo.getVersionName()

    override fun replaceKey(oldSignature: String?, newSignature: String): Boolean {
        Logger.debug("$oldSignature,newKey->$newSignature")
        // Having no stored signature counts as a change.
        if (oldSignature == null) return true
        val oldParts = oldSignature.split(separator)
        val newParts = newSignature.split(separator).toSet()
        // The signature counts as changed only when some old segment is missing from the new one.
        // For example, old "a|-|b" with new "a|-|b|-|c" is not a change, but new "a|-|c" is.
        return !newParts.containsAll(oldParts)
    }

    /**
     * Build signature keys.
     */
    override fun getKeyPair(): Pair<String, String> {
        val userParams = buildUserParams()
        val systemParams = buildSystemParams()
        // For example, version "1.0" with user params en, US and 7 gives a first segment of
        // "1.0_en_US_7", followed by the six system segments. Because the user block is a single
        // segment, any change inside it alters the whole segment.
        val params = listOf(baseKey, *userParams).joinToString(joiner).let { listOf(it, *systemParams).joinToString(separator) }
        val paramsNoAppVer = listOf(*userParams).joinToString(joiner).let { listOf(it, *systemParams).joinToString(separator) }
        return (signaturePrefix + params to signaturePrefix + paramsNoAppVer).apply {
            Logger.debug("$this")
        }
    }

    /**
     * Returns the system-level attributes:
     * 1: channel
     * 2: channel type
     * 3: android version
     * 4: system language
     * 5: country
     * 6: bucket
     * @return The array of system params.
     */
    fun buildSystemParams(): Array<String> {
        val channel = ISPActivationDataReader.service.channel
        val repackChannel = IChannelTypeRegistrar.channelType
        val osVersion = "${atSign}${Build.VERSION.SDK_INT}"
        val systemLanguage = "${"slang"}${atSign}${IInternationalization.service.systemLanguage}"
        // The country is empty when the IP country info holds no value.
        val country = ISPActivationDataReader.service.ipCountryInfo.value?.country.orEmpty()
        // The bucket id passes through debugValueOr with the int debug setting, the same way as in
        // buildUserParams.
        val bucket = debugValueOr(IBucketComponent.getCurrentBucketId(), DebugConfig.intSetting).toString()
        return arrayOf(channel, repackChannel, osVersion, systemLanguage, country, bucket)
    }

    /**
     * Returns the user-level attributes:
     * 1: app language
     * 2: country
     * 3: bucket
     * @return The array of user params.
     */
    fun buildUserParams(): Array<String> {
        val country = ISPActivationDataReader.service.country
        val appLanguage = LocaleSettings.language().value
        val bucket = debugValueOr(IBucketComponent.getCurrentBucketId(), DebugConfig.intSetting).toString()
        return arrayOf(appLanguage, debugValueOr(country, DebugConfig.textSetting), bucket)
    }

}
