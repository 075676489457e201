/*
 * Defines the crash-report contract and a companion object that itself implements it as a fan-out.
 * Each call made on the companion is forwarded, in list order, to every implementation returned by
 * ManagerListLoader. Callers can therefore write ICrashReportManager.init(...) and similar calls
 * without knowing which back ends are present. The list is loaded once, on first use; if it is
 * empty, every call does nothing.
 */
package com.ixvonex.crash_report_interface

import android.app.Application
import android.content.Context
import android.webkit.WebView
import com.ixvonex.modularization.IKeepAutoService

interface ICrashReportManager : IKeepAutoService {
    companion object : ICrashReportManager {
        /**
         * lazy accepts ManagerListLoader directly because it is a () -> List function. With lazy's
         * default synchronized mode, concurrent first calls still load the services only once.
         */
        private val list by lazy(ManagerListLoader)

        override fun init(context: Application, isDebug: Boolean) {
            // An exception thrown by one implementation ends the loop, so implementations later in
            // the list are not initialized.
            list.forEach {
                it.init(context, isDebug)
            }
        }

        override fun postCatchedException(thr: Throwable) {
            list.forEach {
                it.postCatchedException(thr)
            }
        }

        override fun setUserId(userId: String) {
            list.forEach {
                it.setUserId(userId)
            }
        }

        override fun setUserSceneTag(context: Context, scene: Int) {
            list.forEach {
                it.setUserSceneTag(context, scene)
            }
        }

        override fun putUserData(context: Context, datas: Map<String, String>) {
            list.forEach {
                it.putUserData(context, datas)
            }
        }

        override fun setJavascriptMonitor(webView: WebView) {
            list.forEach {
                it.setJavascriptMonitor(webView)
            }
        }

        override fun logD(tag: String, log: String) {
            list.forEach {
                it.logD(tag, log)
            }
        }

        override fun logI(tag: String, log: String) {
            list.forEach {
                it.logI(tag, log)
            }
        }

        override fun logE(tag: String, log: String) {
            list.forEach {
                it.logE(tag, log)
            }
        }

        override fun logW(tag: String, log: String) {
            list.forEach {
                it.logW(tag, log)
            }
        }

        override fun logV(tag: String, log: String) {
            list.forEach {
                it.logV(tag, log)
            }
        }
    }

    fun init(context: Application, isDebug: Boolean)

    fun postCatchedException(thr: Throwable)

    fun setUserId(userId: String)

    fun setUserSceneTag(context: Context, scene: Int)

    /**
     * The shown implementation stores each entry of the map as a custom key/value pair on the
     * report.
     */
    fun putUserData(context: Context, datas: Map<String, String>)

    fun setJavascriptMonitor(webView: WebView)

    fun logD(tag: String, log: String)

    fun logI(tag: String, log: String)

    fun logE(tag: String, log: String)

    fun logW(tag: String, log: String)

    fun logV(tag: String, log: String)
}
