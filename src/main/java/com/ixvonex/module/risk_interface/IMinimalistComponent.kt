/*
 * Lets callers write IMinimalistComponent.gotoMinimalist(activity); the companion forwards each
 * call to an implementation obtained through load on first use.
 */
package com.ixvonex.module.risk_interface

import android.app.Activity
import app.service.load
import com.ixvonex.modularization.IKeepAutoService

interface IMinimalistComponent : IKeepAutoService {

    fun gotoMinimalist(activity: Activity)

    companion object : IMinimalistComponent {

        // In PUBLICATION mode, concurrent first calls may each run load, but only the first stored
        // result is kept.
        private val minimalistComponent: IMinimalistComponent by lazy(LazyThreadSafetyMode.PUBLICATION) {
            load(IMinimalistComponent::class.java)
        }

        override fun gotoMinimalist(activity: Activity) {
            minimalistComponent.gotoMinimalist(activity)
        }
    }
}
