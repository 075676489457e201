/*
 * Keeps restricted mode in line with the channel's restricted switch. It applies the value once
 * when the first activity is created. It then re-applies it whenever the config center reports a
 * change to SettingsRegistry's "restricted" function, or an activation event reports a changed
 * channel. Listeners are added only in onFirstCreate, so recreating that activity adds none.
 */
package app.startup

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.activation3.ChannelCallback
import app.playbackconfig.RestrictedChannelFlag
import app.playbackconfig.SettingsRegistry
import com.welsabex.ixvonex.init.IxvonexApp
import com.ixvonex.activation_interface.IActEventManager
import com.ixvonex.config_interface.IConfigCenter
import config.LocaleSettings
import free.tube.premium.cydetro.tuber.ptoapp.App
import lifecycle.activity.FirstActivityCallback
import network.PreferencesManager

class RestrictedModeLifecycle : FirstActivityCallback {

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        applyRestrictedMode(IxvonexApp.app)
        IConfigCenter.getInstance()
            .addFunctionChangeListener(
                SettingsRegistry.name,
                "restricted"
            ) { _, _ ->
                applyRestrictedMode(
                    App.getInstance()
                )
            }
        IActEventManager.getInstance().addActEventListener(object : ChannelCallback {
            override fun onStart() {

            }

            // A false flag means the channel is unchanged, so the current setting is left as is.
            override fun onChannelChanged(channelChanaged: Boolean) {
                if (channelChanaged) applyRestrictedMode(
                    IxvonexApp.app
                )
            }

            override fun onStop() {
            }
        })
    }

    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
    }

    private fun applyRestrictedMode(context: Context) {
        with(LocaleSettings) {
            // Once restrictedModeChanged is true, nothing is written, so neither config nor
            // channel updates override it.
            if (!restrictedModeChanged.value) {
                val config = RestrictedChannelFlag().isRestrictedChannelSwitchOn()
                // The same switch value goes to both cookieOption and PreferencesManager, keeping
                // the two stores in agreement.
                cookieOption().set(config)
                PreferencesManager.getInstance().setRestrictedMode(config)
            }
        }
    }

    override val callbackName: String get() = "restricted"
}
