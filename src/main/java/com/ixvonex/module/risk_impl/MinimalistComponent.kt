/*
 * Opens the minimalist screen by starting MinimalistActivity from the caller's activity, so it
 * joins that activity's task.
 */
package com.ixvonex.module.risk_impl

import android.app.Activity
import android.content.Intent
import com.ixvonex.module.risk_impl.minimalist.MinimalistActivity
import com.ixvonex.module.risk_interface.IMinimalistComponent

class MinimalistComponent: IMinimalistComponent {

    override fun gotoMinimalist(activity: Activity) {
        activity.startActivity(Intent(activity, MinimalistActivity::class.java))
    }

}
