/*
 * Reports MainActivity as the main activity class through IMainActivityClassProvider, and returns
 * the same class object on every read.
 */
package com.welsabex.ixvonex.modularization

import android.app.Activity

import com.welsabex.ixvonex.main.MainActivity
import com.ixvonex.module.app_interface.IMainActivityClassProvider

class MainActivityClassProvider: IMainActivityClassProvider {
    override val mainActivityClass: Class<out Activity>
        get() = MainActivity::class.java
}
