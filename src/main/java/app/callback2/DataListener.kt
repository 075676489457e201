/*
 * Callback that receives PlatformEntity data and a title id.
 */
package app.callback2

import app.feedback5.PlatformEntity

interface DataListener {
    fun onData(data: PlatformEntity)

    fun onTitle(titleId: Int)
}
