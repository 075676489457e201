/*
 * When a launch activity is created, checks the "is_set" boolean in the "kore_first" store and,
 * only while it is false, raises GeneralSettings.koreFlag and stores true so later calls through
 * that store skip the block.
 */
package app.startup

import android.app.Activity
import android.os.Bundle
import app.prefs2.KeyValueStore
import com.ixvonex.kv_interface.IKVProvider
import config.GeneralSettings
import lifecycle.activity.LaunchActivityCallback

/**
 * Sets [GeneralSettings.koreFlag] to true once, the first time this callback runs.
 */
class KoreLifecycle : LaunchActivityCallback {

    override fun onLaunchCreated(activity: Activity,savedInstanceState: Bundle?) {
        if (!kvStore.getBoolean("is_set", false)) {
            GeneralSettings.koreFlag.set(true)
            kvStore.putBoolean("is_set", true)
        }
    }

    override val callbackName: String get() = "kore"

    /**
     * Lazy, so the "kore_first" store is first fetched when onLaunchCreated reads it.
     */
    private val kvStore: KeyValueStore by lazy {
        IKVProvider.getStore("kore_first")
    }

}
