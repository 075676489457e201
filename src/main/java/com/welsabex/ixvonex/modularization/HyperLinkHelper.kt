/*
 * Handles link clicks by trying three outcomes in order: seeking the player when the link points
 * at the video already playing, in-app routing, and then an external ACTION_VIEW intent. Each
 * outcome reports the click once through LanvoTixReporter, passing true when the app handled it
 * and false otherwise. A match on the playing video also expands the player bottom sheet in
 * MainActivity.
 */
package com.welsabex.ixvonex.modularization

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ext.getAppCompatActivity
import com.welsabex.ixvonex.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_interface.IHyperLinkHelper
import com.ixvonex.module.app_interface.IUrlRouteHelper
import free.tube.premium.dzapk.R
import media.retry.PlayerHolder
import tracking3.LanvoTixReporter
import logging.Logger

class HyperLinkHelper : IHyperLinkHelper {

    /**
     * 展开视频详情页面
     */
    private fun expandVideoDetail(view: View) {
        (view.context as? MainActivity)?.run {
            // Only reached inside MainActivity; the !! throws if fragment_player_holder is not in
            // its layout.
            BottomSheetBehavior.from(findViewById<View>(R.id.fragment_player_holder)!!).run {
                this.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    /**
     * Returns true only when a player exists, its current stream has an id and the url's v
     * parameter equals that id; a missing player or stream gives false.
     */
    private fun onPlayingVideo(view: View, url: String): Boolean {
        PlayerHolder.getPlayer()?.run {
            currentStream?.apply {
                if (id == null) {
                    return false
                }
                if (url.contains("v=")) {
                    val urlUri = Uri.parse(url)
                    if (id == urlUri.getQueryParameter("v")) {
                        urlUri.getQueryParameter("t")?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            it.toIntOrNull()
                        }
                            ?.let {
                                // t is read as seconds and capped at the seek bar maximum, e.g.
                                // t=90 gives 90000, or playbackSeekBar.max if that is smaller.
                                val seekTime = minOf(it * 1000, playbackSeekBar.max)
                                seekTo(seekTime.toLong())
                                playbackSeekBar.setProgress(seekTime)
                            }
                        // A matching video counts as handled even when t is absent, empty or not a
                        // number; in that case no seek happens.
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onLinkClick(view: View, url: String?, lanvoTix: ILanvoTixTransmit) {
        // Null or empty urls are reported as unhandled, with an empty string in place of null.
        if (url.isNullOrEmpty()) {
            LanvoTixReporter.reportClick(url ?: "", false, lanvoTix)
            return
        }
        if (onPlayingVideo(view, url)) {
            LanvoTixReporter.reportClick(url, true, lanvoTix)
            expandVideoDetail(view)
            return
        }
        // Routing gets a fresh "time_stamp" transmit, not the caller's lanvoTix.
        if (IUrlRouteHelper.navigate(view, url, ILanvoTixTransmitManager.createTransmit("time_stamp"))) {
            LanvoTixReporter.reportClick(url, true, lanvoTix)
            return
        }
        try {
            LanvoTixReporter.reportClick(url, false, lanvoTix)
            val context = view.context
            val activity = context.getAppCompatActivity()
            // With no AppCompatActivity behind the view nothing opens, although the click has
            // already been reported as false.
            if (activity != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: Exception) {
            // Any exception from parsing or starting the intent, such as no app being able to open
            // the url, is logged and then dropped.
            Logger.tag("HyperLinkError").e(e)
        }
    }
}
