/*
 * A Walle referrer source whose companion forwards every call to the loaded implementation.
 */
package com.ixvonex.channel.v1_impl.publish

import app.service.loadService
import com.ixvonex.channel.v1_impl.logic.i.IReferrer

interface ISPWalle : IReferrer {

    companion object : ISPWalle by loadService(ISPWalle::class.java)
}
