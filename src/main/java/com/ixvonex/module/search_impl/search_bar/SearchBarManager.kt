/*
 * Decides whether the search bar foreground service should run, then starts or stops it to match.
 * Callers push an open flag and a source string into a state flow. A collector on the main thread
 * may wait five seconds, then compares the wanted state with whether the service is running.
 */
package com.ixvonex.module.search_impl.search_bar

import app.analytics2.LanvoTixParams
import android.content.Intent
import android.os.Build
import callbacks.Group
import com.ixvonex.module.risk_interface.IRuntimeEnv
import com.ixvonex.module.risk_interface.IShieldSearch
import com.ixvonex.module.search_interface.ISearchBar
import app.foreground.ForegroundWatchdog
import app.foreground.StartForegroundCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import logging.Logger
import app.search.QuickSearchSetting
import app.style.Style

object SearchBarManager : ISearchBar {
    /**
     * Equal pairs are not re-emitted. The initial false-to-empty pair is applied at startup
     * without delay, which stops a running service.
     */
    private val serviceSwitchState: MutableStateFlow<Pair<Boolean, String>> = MutableStateFlow(false to "")

    init {
        // mapLatest cancels a pending five-second wait when a newer state arrives, so only the
        // last request in that window is applied.
        serviceSwitchState.mapLatest {
            if (needDelay(it.first, it.second)) {
                delay(5000)
            }
            applyService(it.first, it.second)
        }.flowOn(Dispatchers.Main).launchIn(GlobalScope)
    }

    private fun applyService(isOpen: Boolean,from: String) {
        Logger.log("SearchBarManager:applyService,currentThread:${Thread.currentThread()}")
        val intent = Intent(SearchBarApp.app,SearchBarService::class.java)
        intent.setPackage(SearchBarApp.app.packageName)
        intent.putExtra("business_name", "search_bar")
        // The class-based Intent constructor sets the component, so this block runs. Tracking
        // happens before any change.
        intent.component?.className?.let {
            val isRunning = StartForegroundCompat.isServiceRunning(it)
            LanvoTixParams.trackSearchServiceSwitch(isOpen, from, isRunning)
            // Nothing happens when the service is already in the wanted state, e.g. open requested
            // and already running.
            if (isOpen != isRunning) {
                when {
                    !isOpen -> {
                        ForegroundWatchdog.stopServiceIntent(intent)
                        SearchBarApp.app.stopService(intent)
                        Logger.log("SearchBarManager:stopService")
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        StartForegroundCompat.startServiceCompat(intent)
                    }
                    else -> {
                        SearchBarApp.app.startService(intent)
                    }
                }
            }

        }
    }

    private fun isNormalMode() = IRuntimeEnv.instance().currentMode.value is Style.Normal

    /**
     * Only openings not coming from "setting" are delayed; closings and setting-screen openings
     * apply at once.
     */
    private fun needDelay(isOpen: Boolean, from: String): Boolean {
        return from != "setting" && isOpen
    }

    private fun notBlockSearchBar(): Boolean =
        !IShieldSearch.getShieldSearch().value

    private fun notCloseSearchBarByServer(): Boolean =
        QuickSearchSetting().switch

    /**
     * Returns the user's choice once one has been recorded, otherwise null so the server switch
     * decides.
     */
    private fun notCloseSearchBarByUser(): Boolean? {
        val group = Group
        return if (group.userConfigured.value) group.userOpen.value else null
    }

    /**
     * All three must hold: normal mode, not shielded, and open by the user's choice or, lacking
     * one, by the server switch.
     */
    override fun isOpenSearchBar(): Boolean {
        return isNormalMode()
                && notBlockSearchBar()
                && (notCloseSearchBarByUser() ?: notCloseSearchBarByServer())
    }

    fun refreshSearchBarState(from: String) {
        switchSearchBar(isOpenSearchBar(), false, from)
    }

    override fun supported(): Boolean = true

    /**
     * A user-setting call records the choice first, so later refreshSearchBarState calls follow
     * it.
     */
    override fun switchSearchBar(open: Boolean, isFromUserSetting: Boolean, from: String) {
        if (isFromUserSetting) {
            val group = Group
            group.userConfigured.put(true)
            group.userOpen.put(open)
        }
        serviceSwitchState.tryEmit(open to from)
    }
}
