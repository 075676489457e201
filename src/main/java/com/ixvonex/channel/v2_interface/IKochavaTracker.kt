/*
 * Declares the tracker contract; the companion loads one implementation, and initTracker or its
 * alias forGuid calls init and returns that instance.
 */
package com.ixvonex.channel.v2_interface

import com.ixvonex.modularization.IKeepAutoService
import app.service.load

interface IKochavaTracker : IKeepAutoService {

    fun init(guid: String)

    fun sendEvent(event: String)

    companion object {

        val service: IKochavaTracker = load(IKochavaTracker::class.java)

        fun initTracker(guid: String): IKochavaTracker = service.apply {
            init(guid)
        }

        fun forGuid(guid: String) = initTracker(guid)
    }
}
