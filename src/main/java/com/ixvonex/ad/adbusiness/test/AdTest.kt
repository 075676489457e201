/*
 * Opens AdTestActivity; FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity Context.
 */
package com.ixvonex.ad.adbusiness.test

import android.content.Context
import android.content.Intent
import com.ixvonex.ad.ad_interface.IAdTest

class AdTest : IAdTest {
    override fun goToTestActivity(context: Context) {
        val intent = Intent(context, AdTestActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
