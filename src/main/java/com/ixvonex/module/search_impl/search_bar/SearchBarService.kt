/*
 * Foreground service that shows the search bar as an ongoing custom notification. onCreate builds
 * the RemoteViews and two activity PendingIntents, then calls startForeground. onStartCommand
 * repeats startForeground with the stored views and reports the start to the watchdog and the
 * compat helper. onDestroy removes the notification.
 */
package com.ixvonex.module.search_impl.search_bar

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_interface.IMainActivityClassProvider
import app.foreground.ForegroundWatchdog
import app.foreground.StartForegroundCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import logging.Logger
import notify.createOngoingNotification
import res.IconRes
import res.LayoutIdConstants
import res.LayoutRes
import res.TextViewUtils

class SearchBarService : Service() {
    /**
     * Built in onCreate, which runs before onStartCommand, so both are set when onStartCommand
     * reuses them.
     */
    lateinit var remoteViews: RemoteViews
    lateinit var rootPendingIntent: PendingIntent

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger.tag("SearchBarService").info("onCreate")
        // Tapping the title opens the main activity with key_open_search set, carrying the
        // quick_search tracking params.
        val intent = Intent(this, IMainActivityClassProvider.mainActivityClass2)
        intent.putExtra("key_open_search", true)
        intent.putExtra(
            "data_buried_point_params",
            ILanvoTixTransmitManager.createTransmit("quick_search", "quick_search")
        )
        // Request codes 1002 and 1003 keep this PendingIntent and the close one distinct.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing match.
        rootPendingIntent = PendingIntent.getActivity(
            this,
            1002,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val views = RemoteViews(packageName, LayoutIdConstants.NotificationLayoutId)
        // Each icon is drawn into a bitmap for the RemoteViews; a missing drawable leaves that
        // view unset.
        AppCompatResources.getDrawable(this, IconRes.notification_small)?.let { it.toBitmap() }?.let {
            views.setImageViewBitmap(LayoutRes.icon, it)
        }
        AppCompatResources.getDrawable(this, TextViewUtils.SearchBarEditResId)?.let { it.toBitmap() }?.let {
            views.setImageViewBitmap(LayoutRes.setting, it)
        }
        AppCompatResources.getDrawable(this, TextViewUtils.CloseResId)?.let { it.toBitmap() }?.let {
            views.setImageViewBitmap(LayoutRes.close, it)
        }
        views.setOnClickPendingIntent(LayoutRes.title, rootPendingIntent)
        // The close button does not stop the service; it opens the main activity with the search
        // bar setting flag.
        val closeIntent = Intent(this, IMainActivityClassProvider.mainActivityClass2)
        closeIntent.putExtra("key_open_search_bar_setting", true)
        closeIntent.putExtra(
            "data_buried_point_params",
            ILanvoTixTransmitManager.createTransmit("quick_search", "quick_search")
        )
        views.setOnClickPendingIntent(
            LayoutRes.close, PendingIntent.getActivity(
                this,
                1003,
                closeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        remoteViews = views
        // A failure to go foreground is logged, not rethrown, so onCreate still finishes and the
        // watchdog timeout is still cancelled.
        try {
            startForeground(
                FOREGROUND_ID,
                views.createOngoingNotification(
                    this,
                    rootPendingIntent
                )
            )
        } catch (e: Exception) {
            Logger.tag(SearchBarService::class.java.name).error(e.message)
        }
        // Clears the timeout the watchdog keeps under this service's class name.
        ForegroundWatchdog.cancelForegroundTimeout(this::class.java.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.logFormat("stopForeground, service: %s", SearchBarService::class.java)
        // Passing true also removes the notification.
        stopForeground(true)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.tag("SearchBarService").info("onStartCommand - action: %s", intent?.action)
        try {
            // Repeated on each start command with the same views, so every new start request again
            // calls startForeground.
            startForeground(
                FOREGROUND_ID,
                remoteViews.createOngoingNotification(
                    this,
                    rootPendingIntent
                )
            )
        } catch (e: Exception) {
            Logger.tag(SearchBarService::class.java.name).error(e.message)
        }
        ForegroundWatchdog.cancelForegroundTimeout(this::class.java.name)
        // Only on API 26 and up, matching where SearchBarManager starts the service through
        // startServiceCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            StartForegroundCompat.handleStartResult(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        /**
         * One fixed id, so repeated startForeground calls replace the same notification.
         */
        private const val FOREGROUND_ID = 123
    }
}
