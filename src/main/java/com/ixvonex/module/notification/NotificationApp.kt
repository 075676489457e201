/*
 * Registers the app's notification channels during application startup. onPreCreate stores the
 * Application in the companion, and onCreate fetches the NotificationManager into mManager before
 * building the project, default and push channels in that order. Each channel builder does nothing
 * below Android O. The default and push builders reuse a channel the system already holds, while
 * the project builder always constructs a new one; each then submits its channel to
 * createNotificationChannel.
 */
package com.ixvonex.module.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.text.getString
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import notify.NotificationStrings

internal class NotificationApp: IBusinessAppInitializer {

    companion object {

        /**
         * Set in onPreCreate; reading it earlier throws, as lateinit does.
         */
        lateinit var app: Application
        /**
         * Assigned in onCreate before any channel builder runs, since each of them uses it.
         */
        lateinit var mManager: NotificationManager

    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        NotificationApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        mManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        initProjectChannel()
        initDefaultChannel()
        initPushChannel()
    }

    private fun initDefaultChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val id = NotificationStrings.defaultChannelId.getString()
            val name = NotificationStrings.defaultChannelName.getString(NotificationStrings.appName.getString())
            val description = NotificationStrings.defaultChannelDescription.getString()
            // An existing channel is resubmitted as it is, so its settings are not rebuilt here.
            var mChannel = mManager.getNotificationChannel(id)
            // 避免多次setDescription和setDescription
            if (null == mChannel) {
                val importance = NotificationManager.IMPORTANCE_LOW
                mChannel = NotificationChannel(id, name, importance)
                // Configure the mChannel's initial settings
                mChannel.description = description
                mChannel.enableVibration(false)
                mChannel.enableLights(false)
            }
            // Submit the mChannel  to the mn
            mManager.createNotificationChannel(mChannel)
        }
    }


    private fun initProjectChannel() {
        // NotificationChannel exists only from API 26 (O), so older versions skip channel setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val id = NotificationStrings.projectChannelId.getString()
        val name = NotificationStrings.projectChannelName.getString(NotificationStrings.appName.getString())
        val description = NotificationStrings.projectChannelDescription.getString()
        val importance = NotificationManager.IMPORTANCE_LOW
        // Built anew on each start without a lookup; for an ID the system already knows, only some
        // fields such as name and description are applied.
        val mChannel = NotificationChannel(id, name, importance)
        mChannel.description = description
        mManager.createNotificationChannel(mChannel)
    }

    private fun initPushChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val id = NotificationStrings.pushChannelId.getString()
            val name = NotificationStrings.pushChannelName.getString(NotificationStrings.appName.getString())
            val description = NotificationStrings.pushChannelDescription.getString()
            var mChannel = mManager.getNotificationChannel(id)
            // 避免多次setDescription和setDescription
            if (null == mChannel) {
                // Unlike the default channel, push uses default importance with vibration and
                // lights on, so its notifications can make sound.
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                mChannel = NotificationChannel(id, name, importance)
                // Configure the mChannel's initial settings
                mChannel.description = description
                mChannel.enableVibration(true)
                mChannel.enableLights(true)
            }
            // Submit the mChannel  to the mn
            mManager.createNotificationChannel(mChannel)
        }
    }

}
