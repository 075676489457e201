/*
 * Saves the Application in onPreCreate so other code can read PlaylistApp.app. Reading it earlier
 * throws UninitializedPropertyAccessException.
 */
package com.ixvonex.module.playlist_impl

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class PlaylistApp: IBusinessAppInitializer {

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        // 初始化 base 层提供的上下文
        PlaylistApp.app = app
    }

    companion object {
        lateinit var app: Application
            private set
    }
}
