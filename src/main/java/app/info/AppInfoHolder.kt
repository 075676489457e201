/*
 * Holds process-wide context and version values set by init. Reading versionName before init
 * throws, because its backing field is lateinit.
 */
package app.info

import android.app.Application
import android.content.Context

object AppInfoHolder {
    @JvmStatic
    var versionCode: Int = 0
    private lateinit var appVersionNameHolder: String

    @JvmStatic
    val versionName: String
        get() = appVersionNameHolder
    var appContext: Context? = null

    @JvmStatic
    fun init(application: Application, versionCode: Int, versionName: String) {
        this.appContext = application
        this.versionCode = versionCode
        this.appVersionNameHolder = versionName
    }
}
