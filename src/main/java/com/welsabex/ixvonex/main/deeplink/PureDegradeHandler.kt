/*
 * Handles deep links that are not otherwise handled by opening MainActivity with no extras,
 * ignoring the link string.
 */
package com.welsabex.ixvonex.main.deeplink

import android.content.Context
import android.content.Intent
import com.welsabex.ixvonex.main.MainActivity
import com.ixvonex.module.deeplink_interface.IDegradeHandler

class PureDegradeHandler : IDegradeHandler {
    override fun degrade(context: Context, deepLink: String) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }
}
