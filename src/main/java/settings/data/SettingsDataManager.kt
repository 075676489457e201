/*
 * Singleton that keeps the application context and a key-value store named "setting.sp", so init
 * must run before anything reads appContext. On the first init (while "k_migrate" reads false) it
 * copies the default SharedPreferences and "resource.pre" into that store. It also carries the
 * push and search-bar switches over from the "push_kv" and "search_bar" stores to keys taken from
 * string resources. It then sets the flag and an autoplay value. Every init after that fills empty
 * download paths in PlaybackSettings with folders under external storage.
 */
package settings.data

import android.content.Context
import android.content.res.Resources
import android.os.Environment
import androidx.preference.PreferenceManager
import free.tube.premium.dzapk.R
import app.prefs.StringPreference
import com.ixvonex.kv_interface.IKVProvider
import config.PlaybackSettings
import java.io.File
import app.prefs2.KeyValueStore
import logging.Logger

object SettingsDataManager {

    /**
     * Assigned only in init; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    val instance: SettingsDataManager get() = this

    /**
     * The store is opened on first use, not when the object is created.
     */
    val kvStore: KeyValueStore by lazy { IKVProvider.getKV2("setting.sp") }

    fun init(application: Context) {
        appContext = application

        // The flag is written only near the end of this block, so an exception partway through
        // makes the whole migration run again on the next init.
        if (!kvStore.getBoolean("k_migrate")) {
            // 把默认的 SharedPreferences 和 resource.pre 迁移到新的 KvStore 中
            kvStore.importPrefs(PreferenceManager.getDefaultSharedPreferences(appContext))
            kvStore.importPrefs(appContext.getSharedPreferences("resource.pre", Context.MODE_PRIVATE))

            // 迁移旧的 推送设置
            val pushKv = IKVProvider.getKV2("push_kv")
            val searchBarKv = IKVProvider.getKV2("search_bar")

            // Both old push switches default to true, so a user who never changed them keeps
            // pushes on.
            kvStore.putBoolean(
                application.getString(R.string.trending_video_push_key),
                pushKv.getBoolean("key_push_setting", true)
            )
            kvStore.putBoolean(
                application.getString(R.string.new_notification_push_key),
                pushKv.getBoolean("key_ytb_msg_setting", true)
            )

            // 迁移旧的搜索设置
            kvStore.putBoolean(
                application.getString(R.string.quick_search_bar_key),
                searchBarKv.getBoolean("open_quick_search")
            )
            // Unlike the other switches, this one defaults to off when the old store has no value.
            kvStore.putBoolean(
                application.getString(R.string.switch_quick_search_key),
                searchBarKv.getBoolean("switch_quick_search", false)
            )

            kvStore.putBoolean("k_migrate", true)
            // Autoplay is forced to the resource value only during migration, so a later user
            // choice is not overwritten on restart.
            kvStore.putString(
                application.getString(R.string.autoplay_key),
                application.getString(R.string.autoplay_value)
            )
        }
        // Runs outside the migration block, on every init.
        setDefaultPaths()
    }

    fun setDefaultPaths() {
        with(PlaybackSettings) {
            // valueY gets the Movies folder and valueX the Music folder, but only if no path is
            // stored yet.
            setDefaultPathIfEmpty(valueY, Environment.DIRECTORY_MOVIES)
            setDefaultPathIfEmpty(valueX, Environment.DIRECTORY_MUSIC)
        }

    }

    /**
     * Logs and returns "" when resId is not a string resource, so callers cannot tell a missing
     * resource from an empty one.
     */
    fun getStringOrEmpty(resId: Int): String {
        return try {
            appContext.resources.getString(resId)
        } catch (exception: Resources.NotFoundException) {
            Logger.tag("SettingsDataManager").log(exception)
            ""
        }
    }


    private fun getStorageDir(defaultDirectoryName: String): File {
        return File(Environment.getExternalStorageDirectory(), defaultDirectoryName)
    }

    /**
     * Adds a "Tuber" child and turns it into a file: URI. With the Music folder this gives
     * ".../Music/Tuber", with a trailing slash only if that directory already exists.
     */
    private fun File.toUriString(): String = File(this, "Tuber").toURI().toString()
    private fun setDefaultPathIfEmpty(
        path: StringPreference,
        defaultDirectoryName: String
    ) {
        val value = path.value
        // A value of only whitespace is not empty here, so it is kept as it is.
        if (value.isNullOrEmpty()) {
            val pathStr = getStorageDir(defaultDirectoryName).toUriString()
            path.updateValue(pathStr)
        }
    }


}
