/*
 * Singleton listener whose onClick returns without any effect.
 */
package com.ixvonex.ad.adbusiness.test

import android.view.View

object NoOpClickListenerC : View.OnClickListener {
    override fun onClick(v: View?) { /* no-op */
    }
}
