/*
 * Gathers version, channel, country, bucket, device identifier, install time and signature values
 * into a list of summary rows and returns it wrapped in LiveData. Each call builds a new list and
 * a new LiveData, so nothing is cached between calls.
 */
package settings2

import appkit.PackageInfoHelper
import app.debug2.DebugConfig
import app.debug2.debugValueOr
import app.info.AppVersionInfo
import app.settings.item2.SummaryItemBean
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.activation_interface.bucket.IBucketComponent
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.module.settings_impl.bean.IItemBean
import androidx.lifecycle.MutableLiveData
import settings3.ItemIds
import java.text.SimpleDateFormat

class SettingsItemsProvider {

    fun buildSettingItems(): MutableLiveData<List<IItemBean>> {
        // One reader supplies the channel, country, identifier and install-time rows.
        val reader = ISPActivationDataReader.getInstance()

        // Row order follows this declaration. Nullable identifiers fall back to empty strings so
        // every row gets a non-null summary. The bucket row shows the toString of the bucket
        // looked up from the current id after debugValueOr. Both install times use a new formatter
        // with the default locale and time zone.
        val fillData = mutableListOf<IItemBean>(
            SummaryItemBean(ItemIds.versionName, AppVersionInfo.getVersionName()),
            SummaryItemBean(ItemIds.versionCode, DebugConfig.versionCode.value.toString()),
            SummaryItemBean(ItemIds.channel, reader.channel),
            SummaryItemBean(ItemIds.subChannel, reader.subChannel),
            SummaryItemBean(ItemIds.channelType, IChannelTypeRegistrar.channelType),
            SummaryItemBean(ItemIds.country, reader.country.debugValueOr(DebugConfig.textSetting)),
            SummaryItemBean(ItemIds.bucket, IBucketComponent.getCurrentBucketId().debugValueOr(DebugConfig.intSetting).let { IBucketComponent.getBucketById(it).toString() }),
            SummaryItemBean(ItemIds.did, reader.did ?: ""),
            SummaryItemBean(ItemIds.softwareId, reader.softwareId ?: ""),
            SummaryItemBean(ItemIds.androidId, reader.androidId ?: ""),
            SummaryItemBean(ItemIds.gaid, reader.gaid ?: ""),
            SummaryItemBean(ItemIds.onceInstallTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(reader.onceInstallTime)),
            SummaryItemBean(ItemIds.installTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(reader.installTime)),
            SummaryItemBean(ItemIds.signature, PackageInfoHelper.getSignatureString(BaseApp.app)),
            SummaryItemBean(ItemIds.signatureDigest, PackageInfoHelper.getSignatureDigest(BaseApp.app)),
        )

        // Created with an initial value, so an observer receives the list as soon as it becomes
        // active.
        return MutableLiveData(fillData)
    }
}
