/*
 * Declares the guide entry point and lets callers use the companion directly, which forwards to
 * the implementation found through AutoServices.
 */
package com.ixvonex.module.guide_interface

import android.content.Context
import app.service.AutoServices
import com.ixvonex.modularization.IKeepAutoService
import kotlin.LazyThreadSafetyMode

interface IGuideComponent : IKeepAutoService {

    fun showGuide(context: Context)

    companion object : IGuideComponent {

        private val component: IGuideComponent? by lazy(LazyThreadSafetyMode.PUBLICATION) {
            AutoServices.getService(IGuideComponent::class.java)
        }

        override fun showGuide(context: Context) {
            // If no implementation is found, the call does nothing.
            component?.showGuide(context)
        }
    }

}
