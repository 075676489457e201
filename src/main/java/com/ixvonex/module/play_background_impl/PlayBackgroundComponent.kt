/*
 * Supplies the lock-screen dialog for background play: each call creates a new
 * BackgroundPlayLockDialog and sets the given listener as its playerListener before returning it.
 */
package com.ixvonex.module.play_background_impl

import app.player.ILockScreenDialog
import com.ixvonex.module.play_background_interface.IPlayBackgroundComponent
import player.lockscreen.BackgroundPlayLockDialog

class PlayBackgroundComponent: IPlayBackgroundComponent {

    override fun getLockScreenDialog(operateListener: ILockScreenDialog.ControlListener): ILockScreenDialog {
        return BackgroundPlayLockDialog().apply {
            playerListener = operateListener
        }
    }

}
