package util.date

import android.content.Context
import app.info.AppInfoHolder

/**
 * The application context for code that has none at hand: the one App hands to AppInfoHolder
 * when it starts.
 */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = AppInfoHolder.appContext!!

    @JvmStatic
    fun get(): Context = getContext()
}
