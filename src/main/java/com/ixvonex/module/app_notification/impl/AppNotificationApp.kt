/*
 * Starts the notification data sync job when the app starts. The business initializer callback
 * runs the inherited onCreate before the job starts.
 */
package com.ixvonex.module.app_notification.impl

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import app.notification.sync.AppNotificationDataSyncJob

class AppNotificationApp : IBusinessAppInitializer {
    override fun onCreate(app: Application) {
        super.onCreate(app)
        AppNotificationDataSyncJob.start()
    }
}
