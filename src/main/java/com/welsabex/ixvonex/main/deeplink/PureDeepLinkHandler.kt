/*
 * Handles deep links for one scheme and two hosts by opening MainActivity with the original link
 * and a path key as extras. The scheme and hosts are read from string resources once, when the
 * handler is created, while the five accepted paths are built on first access. executeJump builds
 * the intent, logs it, tracks a "done" event with the caller's outside flag and only then starts
 * the activity.
 */
package com.welsabex.ixvonex.main.deeplink

import android.content.Context
import android.content.Intent
import app.deeplink2.DeepLinkReporter
import com.welsabex.ixvonex.main.MainActivity
import com.ixvonex.module.deeplink_interface.IDeepLinkHandler
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.App
import logging.Logger

class PureDeepLinkHandler : IDeepLinkHandler {
    override val dpScheme: String = App.getInstance().getString(R.string.i5)
    override val host: List<String> = listOf(
        App.getInstance().getString(R.string.i3),
        App.getInstance().getString(R.string.i4)
    )

    override val paths: List<String> by lazy {
        listOf(
            "/app/video",
            "/app/playlist",
            "/app/channel",
            "/app/search",
            "/app/invite"
        )
    }

    override fun executeJump(context: Context, dp: String, path: String, isFromOutSide: Boolean) {
        val jumpIntent = createJumpIntent(context, dp, path)
        Logger.log("PureDeepLinkHandler executeJump dp is $dp, path is $path jumpIntent is $jumpIntent")
        DeepLinkReporter.trackDeepLink(
            "done",
            isFromOutSide,
            dp,
            PureDeepLinkHandler::class.java.simpleName
        )
        // Starts the activity for any path, but a path that is neither listed nor under "/iv/"
        // gets no extras, so MainActivity opens plainly.
        context.startActivity(jumpIntent)
    }

    private fun createJumpIntent(context: Context, dp: String, path: String): Intent {
        val jumpIntent = Intent(context, MainActivity::class.java)
        // Each listed path stores the full link and the path unchanged, e.g. "/app/search" puts
        // "/app/search" under deeplink_path_key.
        when (path) {
            "/app/video" -> {
                jumpIntent.putExtra("deeplink_origin_key", dp)
                jumpIntent.putExtra("deeplink_path_key", path)
            }
            "/app/channel" -> {
                jumpIntent.putExtra("deeplink_origin_key", dp)
                jumpIntent.putExtra("deeplink_path_key", path)
            }
            "/app/search" -> {
                jumpIntent.putExtra("deeplink_origin_key", dp)
                jumpIntent.putExtra("deeplink_path_key", path)
            }
            "/app/playlist" -> {
                jumpIntent.putExtra("deeplink_origin_key", dp)
                jumpIntent.putExtra("deeplink_path_key", path)
            }
            "/app/invite" -> {
                jumpIntent.putExtra("deeplink_origin_key", dp)
                jumpIntent.putExtra("deeplink_path_key", path)
            }
            else -> {
                // Paths under "/iv/" collapse to the bare prefix, e.g. "/iv/abc" stores "/iv/", so
                // anything after the prefix is dropped from the path key and remains only inside
                // dp.
                if (path.startsWith("/iv/")) {
                    jumpIntent.putExtra("deeplink_origin_key", dp)
                    jumpIntent.putExtra("deeplink_path_key", "/iv/")
                }
            }
        }
        return jumpIntent
    }
}
