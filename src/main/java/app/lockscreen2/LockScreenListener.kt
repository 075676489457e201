/*
 * Attaches the given lock listener to a LockScreenFramelayout by passing it to setOnLockListener.
 */
package app.lockscreen2

import com.ixvonex.module.play_background_impl.lock_screen.view.LockScreenFramelayout

fun bindLockListener(
    lockScreenFramelayout: LockScreenFramelayout,
    onLockListener: LockScreenFramelayout.OnLockListener
) {
    lockScreenFramelayout.setOnLockListener(onLockListener)
}
