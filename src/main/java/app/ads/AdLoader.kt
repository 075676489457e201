/*
 * Contract for loading an ad unit and reporting results to a listener.
 */
package app.ads

import android.content.Context
import android.os.Bundle

interface AdLoader {

    fun load(context: Context?, unitId: String?, reqId: String, listener: AdLoadListener?, bundle: Bundle?)

}
