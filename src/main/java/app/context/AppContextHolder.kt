/*
 * Holds one Application, set by init, and get returns null before that.
 */
package app.context

import android.app.Application

object AppContextHolder {
    private var application: Application? = null

    fun get(): Application? = application

    fun init(context: Application) {
        application = context
    }
}
