/*
 * Builds a sorted map of string request parameters from shared common parameters, activation data,
 * country, network, language and bucket values. Every read of params calls buildParams, so each
 * caller gets a new map with a new random uuid. Keys added after the common parameters overwrite
 * any common entry of the same name, and optional activation values that are null are left out.
 */
package app.params

import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.IInternationalization
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.activation_interface.bucket.IBucketComponent
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import app.debug2.DebugConfig
import app.debug2.debugValueOr
import app.debug2.valueOrDefault
import common.CommonParams
import config.LocaleSettings
import app.provider.ParamsProvider
import java.util.TreeMap
import java.util.UUID

class DefaultParamsProvider : ParamsProvider {
    override val params: TreeMap<String, String>
        get() = buildParams()

    fun buildParams(): TreeMap<String, String> {


        return TreeMap<String, String>().also {
            // Copied first so that every key set below wins over a common entry of the same name.
            it.putAll(CommonParams.instance.params)
            //channel type
            it["cht"] = IChannelTypeRegistrar.channelType
            // A new random UUID is drawn on each build, so this value differs between builds.
            val uuid = UUID.randomUUID().toString()
            it["uuid"] = uuid

            val reader = ISPActivationDataReader.instance

            //activate info
            reader.also { act ->
                act.softwareId?.let { sid ->
                    it["sid"] = sid

                }
                // Null activation fields are skipped, so their keys are absent from the map rather
                // than empty.
                act.did?.let { did ->
                    it["did"] = did
                }
                act.androidId?.let { aid ->
                    it["aid"] = aid
                }
                act.gaid?.let { ga ->
                    it["gaid"] = ga
                }
                act.channel?.let { cha ->
                    it["cha"] = cha
                }

                act.subChannel?.let { sub ->
                    it["sub"] = sub
                }

                act.abslot?.let { abslot ->
                    it["abslot"] = abslot
                }
            }

            if (DebugConfig.isDebugEnabled) {
                it["debugging"] = "1"
            }

            //Country
            reader.also { rd ->
                rd.countryInfo.also { couInfo ->
                    it["cou"] = debugValueOr(couInfo.country, DebugConfig.textSetting)
                    it["couf"] = valueOrDefault(couInfo.from.toString(), DebugConfig.textSetting, "debug_mode")
                }

                // The ipcou and ipcouf keys appear only when the IP country flow currently holds a
                // value.
                rd.ipCountryInfo.value?.also { ipCou ->
                    it["ipcou"] = ipCou.country
                    it["ipcouf"] = ipCou.from.toString()
                }
            }

            //net
            it["net"] = INetworkStatusChange.flow.value ?: ""

            //language
            it["lan"] = LocaleSettings.language().value

            //slan
            it["slan"] = IInternationalization.getInstance().systemLanguage

            //bucket
            it["bucket"] = debugValueOr(IBucketComponent.getCurrentBucketId(), DebugConfig.intSetting).toString()
        }
    }

}
