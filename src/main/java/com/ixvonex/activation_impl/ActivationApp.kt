/*
 * On app creation, stores the base context, registers two activity lifecycle callbacks and builds
 * an activation config from the endpoint values with did, install and signin reporting on and
 * debug off. It then initializes the activation service, subscribes a ChannelChangeListener to the
 * event manager and registers channel types.
 */
package com.ixvonex.activation_impl

import android.app.Application
import android.content.Context
import activation.ActivationLifecycleCallbacks
import activation.DownloadApi
import activation.endpoints.ActivationEndpoints
import config.ActivationConfig
import com.ixvonex.activation_impl.channel_type.ChannelTypeRegistrar
import com.ixvonex.activation_interface.IActEventManager
import com.ixvonex.modularization.appcall.IComponentsAppInitializer

class ActivationApp : IComponentsAppInitializer {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        context = base
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(ActivationLifecycleCallbacks())
        app.registerActivityLifecycleCallbacks(DownloadApi())
        val endpoints = ActivationEndpoints()
        // guid2 falls back to an empty string when no provider or guid is found, so the builder
        // always gets a non-null guid.
        val config: ActivationConfig =
            ActivationConfig.Builder().enable(true).host(endpoints.host).didPath(endpoints.didPath).installPath(endpoints.installPath)
                .signinPath(endpoints.signinPath).guid(IKochavaGuidProvider.guid2).reportDid(true).reportInstall(true).reportSignin(true).debug(false)
                .build()
        IActivation.activation.init(config)
        IActEventManager.actEventManager.addActEventListener(
            ChannelChangeListener()
        )
        ChannelTypeRegistrar.initChannelType()
    }

    companion object {
        var context: Context? = null
            private set
    }
}
