/*
 * Contract for showing a guide on a root view, consuming it with a source string, and destroying
 * it. The companion implements the interface and forwards all three calls to one implementation
 * loaded through loadService.
 */
package com.ixvonex.module.bubble_interface

import android.view.View
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface ISubsMergeItemGuideCompat : IKeepAutoService {
    fun showGuide(rootView: View)

    fun consumeGuide(from: String)

    fun destroy()

    companion object : ISubsMergeItemGuideCompat {
        private val delegate: ISubsMergeItemGuideCompat = loadService(ISubsMergeItemGuideCompat::class.java)

        override fun showGuide(rootView: View) {
            delegate.showGuide(rootView)
        }

        override fun consumeGuide(from: String) {
            delegate.consumeGuide(from)
        }

        override fun destroy() {
            delegate.destroy()
        }
    }
}
