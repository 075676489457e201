/*
 * Builds the download settings list from the current DownloadSettings values. It adds a download
 * switch, two storage-path entries, two choice rows and a default-download switch, plus an SDK
 * switch below Android 11. Path values fall back to string-resource summaries when the stored
 * setting is empty. They then pass through normalizePath, so file URIs and URL-encoded strings
 * become plain paths.
 */
package app.settings.download

import android.os.Build
import android.text.TextUtils
import app.settings.item2.ChoiceItemBean
import app.settings.item2.ListItemBean
import app.settings.item2.SwitchItemBean
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.module.settings_impl.bean.IItemBean
import config.DownloadSettings
import free.tube.premium.dzapk.R
import lifecycle.ObservableField
import settings3.ItemIcons
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class DownloadSettingsProvider {

    fun buildSettingItems(): ObservableField<List<IItemBean>> {
        val mediaStorageRoot =
            BaseApp.app.resources.getString(R.string.download_path_summary)
        val musicStorageRoot =
            BaseApp.app.resources.getString(R.string.download_path_audio_summary)
        // A null or empty stored path is replaced by the resource summary, so an empty setting is
        // never passed on to normalizePath.
        val mediaStoragePath = if (TextUtils.isEmpty(DownloadSettings.downloadPath.value)) {
            mediaStorageRoot
        } else {
            DownloadSettings.downloadPath.value
        }
        val musicStoragePath = if (TextUtils.isEmpty(DownloadSettings.audioDownloadPath.value)) {
            musicStorageRoot
        } else {
            DownloadSettings.audioDownloadPath.value
        }
        val parsedMediaStorage = normalizePath(mediaStoragePath)
        val parsedMusicStorage = normalizePath(musicStoragePath)
        val mutableList = mutableListOf<IItemBean>(
            SwitchItemBean(
                title = R.string.download,
                switchState = DownloadSettings.downloadEnabled.value
            ),
            ListItemBean(
                title = R.string.setting_storage_download_dir,
                value = parsedMediaStorage
            ),
            ListItemBean(
                title = R.string.setting_storage_audio_download_dir,
                value = parsedMusicStorage
            ),
            ChoiceItemBean(
                title = R.string.setting_download_choice,
                value = DownloadSettings.downloadChoice.value,
                descArrayId = ItemIcons.downloadChoiceIcon,
                valueArrayId = ItemIcons.downloadChoiceIcon
            ),
            SwitchItemBean(
                title = R.string.setting_download_default_switch,
                summary = R.string.setting_download_default_switch_tips,
                switchState = DownloadSettings.defaultDownload.value
            ),
            ChoiceItemBean(
                title = R.string.setting_download_choice_2,
                value = DownloadSettings.secondDownloadChoice.value,
                descArrayId = ItemIcons.downloadChoiceIcon2,
                valueArrayId = ItemIcons.downloadChoiceIcon2
            )
        )

        // Below API 30 (Android R), an extra switch is inserted at index 1, right after the
        // download switch. This shifts both path entries down by one position.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            mutableList.add(
                1,
                SwitchItemBean(
                    title = R.string.setting_open_download_sdk,
                    summary = R.string.setting_open_download_sdk_summary,
                    switchState = DownloadSettings.downloadSdkEnabled.value
                )
            )
        }
        // The values are read once per call, so later changes to DownloadSettings are not
        // reflected in this field until the list is built again.
        return ObservableField<List<IItemBean>>(mutableList)
    }

    private fun normalizePath(string: String): String {
        return if (string[0] == File.separatorChar) {
            string
        } else {
            if (string.startsWith("file")) {
                File(URI.create(string)).path
            } else {
                try {
                    // If the UTF-8 charset lookup failed, the catch would return the raw string
                    // unchanged.
                    URLDecoder.decode(string, StandardCharsets.UTF_8.name())
                } catch (e: UnsupportedEncodingException) {
                    string
                }
            }
        }
    }
}
