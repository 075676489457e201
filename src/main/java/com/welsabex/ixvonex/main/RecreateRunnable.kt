/*
 * Recreates the activity when run; MainActivity posts it after a theme change.
 */
package com.welsabex.ixvonex.main

/**
 * Recreates MainActivity.
 */
class RecreateRunnable(private val activity: MainActivity) : Runnable {

    override fun run() {
        activity.recreate()
    }

}
