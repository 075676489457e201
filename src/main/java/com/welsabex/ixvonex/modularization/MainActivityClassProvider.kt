package com.welsabex.ixvonex.modularization

import android.app.Activity

import com.welsabex.ixvonex.main.MainActivity
import com.ixvonex.module.app_interface.IMainActivityClassProvider

class MainActivityClassProvider: IMainActivityClassProvider {
    override fun getMainActivityClass(): Class<out Activity> {
        // Lets other modules start the main activity by class.
        return MainActivity::class.java
    }
}
