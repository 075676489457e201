/*
 * Exposes a service that builds the lock-screen dialog for a given control listener, resolved once
 * through getService.
 */
package com.ixvonex.module.play_background_interface

import com.ixvonex.modularization.IKeepAutoService
import app.player.ILockScreenDialog
import app.service.getService

interface IPlayBackgroundComponent: IKeepAutoService {

    fun getLockScreenDialog(operateListener: ILockScreenDialog.ControlListener): ILockScreenDialog

    companion object {
        private val instance = getService(IPlayBackgroundComponent::class.java)
        fun getInstance(): IPlayBackgroundComponent {
            return instance
        }

        /**
         * Static shortcut so callers can skip getInstance, and it delegates to the cached
         * instance.
         */
        fun getLockScreenDialog2(operateListener: ILockScreenDialog.ControlListener): ILockScreenDialog {
            return getInstance().getLockScreenDialog(operateListener)
        }

    }
}
