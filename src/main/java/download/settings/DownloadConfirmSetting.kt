/*
 * Stores a boolean download-confirm flag in the "download" key-value store, which is opened lazily
 * on first access. An unset flag reads as false.
 */
package download.settings

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.KeyValueStore

object DownloadConfirmSetting {
    private val KEY_DOWNLOAD_CONFIRM = "key_download_confirm"

    val kvStore: KeyValueStore by lazy { IKVProvider.getKV2("download") }

    fun getDownloadConfirm(): Boolean {
        return kvStore.getBoolean(KEY_DOWNLOAD_CONFIRM, false)
    }

    fun setDownloadConfirm(confirm: Boolean) {
        kvStore.putBoolean(KEY_DOWNLOAD_CONFIRM, confirm)
    }
}
