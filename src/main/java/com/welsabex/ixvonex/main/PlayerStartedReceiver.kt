/*
 * Handles the single player-started broadcast that MainActivity waits for. It opens the collapsed
 * mini player with the type read from the intent, then unregisters itself and clears the
 * activity's field.
 */
package com.welsabex.ixvonex.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import free.tube.premium.cydetro.tuber.ptoapp.player.BasePlayer

class PlayerStartedReceiver(private val activity: MainActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_PLAYER_STARTED") {
            val playerType = BasePlayer.getPlayerTypeFromIntent(intent, null)
            activity.openMiniPlayerIfMissing(playerType)
            activity.unregisterReceiver(activity.broadcastReceiver)
            activity.broadcastReceiver = null
        }
    }
}
