/*
 * Declares a service-loadable hook that takes a context and a deeplink.
 */
package com.ixvonex.module.deeplink_interface

import android.content.Context
import com.ixvonex.modularization.IKeepAutoService

interface IDegradeHandler : IKeepAutoService {
    fun degrade(context: Context, deepLink: String)
}
