/*
 * Declares the config dialog launch service and gives callers static-style access to it. Every
 * companion function forwards to the one implementation that loadService returns. That lookup runs
 * on first use and is then reused. transferIntent and onFirstForeground reach methods inherited
 * from the parent interfaces, not declared here.
 */
package com.ixvonex.module.config_dialog_interface

import android.content.Intent
import click.ListItem
import com.ixvonex.modularization.IKeepAutoService
import com.ixvonex.util.IFirstForeground
import app.service.loadService

interface IConfigDialogLaunch : IKeepAutoService, IFirstForeground {
    fun processLaunch()

    fun pageLaunch()

    fun getCheckUpdateGroup(clickCall: () -> Unit): ListItem

    fun getMeDialogCall(): Pair<String?, () -> Unit>?

    companion object {
        // PUBLICATION lets racing first reads each call loadService, but only the first value
        // stored is kept and returned to everyone afterwards.
        private val launchLazy: Lazy<IConfigDialogLaunch> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                loadService(IConfigDialogLaunch::class.java)
            }

        val launch: IConfigDialogLaunch
            get() = launchLazy.value

        fun launchProcess() {
            launch.processLaunch()
        }

        fun launchPage() {
            launch.pageLaunch()
        }

        fun getCheckUpdateGroup(clickCall: () -> Unit): ListItem {
            return launch.getCheckUpdateGroup(clickCall)
        }

        fun getMeDialogCall(): Pair<String?, () -> Unit>? {
            return launch.getMeDialogCall()
        }

        // transfer is not declared in this interface, so it comes from one of the inherited
        // interfaces.
        fun transferIntent(oldIntent: Intent?, newIntent: Intent?) {
            launch.transfer(oldIntent, newIntent)
        }

        fun onFirstForeground(intent: Intent?, from: String) {
            launch.onFirstForeground(intent, from)
        }
    }
}
