/*
 * Singleton click listener that ignores every click it receives.
 */
package com.ixvonex.ad.adbusiness.test

import android.view.View

object NoOpClickListenerA : View.OnClickListener {
    override fun onClick(v: View?) { /* no-op */
    }
}
