/*
 * Stateless singleton listener; onClick does nothing for any view.
 */
package com.ixvonex.ad.adbusiness.test

import android.view.View

object NoOpClickListenerB : View.OnClickListener {
    override fun onClick(v: View?) { /* no-op */
    }
}
