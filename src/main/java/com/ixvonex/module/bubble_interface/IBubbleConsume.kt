/*
 * Contract for consuming a bubble, identified by a home tab and an optional string. The companion
 * implements it and forwards each call to one loaded implementation.
 */
package com.ixvonex.module.bubble_interface

import com.ixvonex.modularization.IKeepAutoService
import home.tabs.HomeTab
import app.service.loadService

interface IBubbleConsume : IKeepAutoService {
    fun consumeBubble(from: Pair<HomeTab, String?>)

    companion object: IBubbleConsume {
        private val delegate: IBubbleConsume = loadService(IBubbleConsume::class.java)

        override fun consumeBubble(from: Pair<HomeTab, String?>) {
            delegate.consumeBubble(from)
        }
    }
}
