/*
 * Declares a deeplink handler that claims links by host and then performs the jump. execute first
 * calls matchPath. Only a non-null path leads to executeJump. Otherwise it logs the link and
 * returns false.
 */
package com.ixvonex.module.deeplink_interface

import android.content.Context
import android.net.Uri
import com.ixvonex.modularization.IKeepAutoService
import app.deeplink.getPathFromDeepLink
import logging.Logger

interface IDeepLinkHandler : IKeepAutoService {
    val dpScheme: String
    val host: List<String>
    val paths: List<String>
    /**
     * Compares the parsed host with each entry in order and returns the extracted path on the
     * first equal one. An empty host list, or no equal host, gives null.
     */
    fun matchPath(dp: String): String? {
        host.forEach {
            if (Uri.parse(dp).host == it) {
                return dp.getPathFromDeepLink()
            }
        }

        return null
    }

    /*
    * execute deeplink listener
    * */
    fun executeJump(context: Context, dp: String, path: String, isFromOutSide: Boolean)


    fun execute(context: Context, dp: String, isFromOutSide: Boolean): Boolean {
        val path = matchPath(dp)
        if (path != null) {
            executeJump(context, dp, path, isFromOutSide)
            return true
        }

        Logger.log("deeplink[$dp] didn't match ")
        return false
    }
}
