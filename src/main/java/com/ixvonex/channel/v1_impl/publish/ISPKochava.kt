/*
 * A Kochava referrer source: withAppGuid sets the GUID on the one companion-held instance and
 * returns it, so later calls overwrite earlier GUIDs.
 */
package com.ixvonex.channel.v1_impl.publish

import app.service.loadService
import com.ixvonex.channel.v1_impl.logic.i.IReferrer

interface ISPKochava : IReferrer {

    fun setAppGuid(appGuid: String)

    companion object {
        private val kochava = loadService(ISPKochava::class.java)
        fun withAppGuid(appGuid: String): ISPKochava {
            return kochava.apply { setAppGuid(appGuid) }
        }
    }
}
