/*
 * Tracks two flows of Style: modeState, the mode resolved from AppModeSetting, and currentMode,
 * the mode the UI is in. Init resolves the mode, seeds currentMode from it and registers a config
 * listener that rebuilds the settings and resolves again. Each resolution also schedules another
 * one after the install window, replacing any pending job. currentMode moves only through
 * refreshCurrentMode, never from modeState alone.
 */
package com.ixvonex.module.risk_impl.environment

import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.module.risk_interface.IRuntimeEnv
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.mode.AppModeSetting
import app.style.Style

class RuntimeEnv : IRuntimeEnv {

    override lateinit var modeState: MutableStateFlow<Style>

    override lateinit var currentMode: MutableStateFlow<Style>

    private var delayJob: Job? = null

    private var appModeConf = AppModeSetting()

    init {
        refreshModeState()
        // This must follow refreshModeState, because a null argument reads modeState.value and
        // modeState is only assigned inside that call.
        refreshCurrentMode(null)
        IConfigCenter.getInstance().addFunctionChangeListener("risk", "app_mode", ::appModeListener)
    }

    private fun appModeListener(section: String, function: String) {
        appModeConf = AppModeSetting()
        Logger.tag("yegm").debug("appModeListener, ${appModeConf.function.getAll()}")
        refreshModeState()
    }

    private fun refreshModeState() {
        val targetMode = appModeConf.resolveAppMode()
        updateModeState(targetMode)
        Logger.tag("yegm").debug("refreshModeState")
        // The delayed job calls refreshModeState again, so the resolution repeats every window for
        // as long as getInstallWindow stays positive.
        startDelayJob(appModeConf.getInstallWindow())
    }

    // Re-evaluates the mode once the configured delay has passed.
    private fun startDelayJob(delayTime: Long) {
        if (delayTime <= 0L) return
        Logger.tag("yegm").debug("startDelayJob: delayTime: $delayTime")
        delayJob?.cancel()
        delayJob = GlobalScope.launch {
            delay(delayTime)
            refreshModeState()
        }
    }

    private fun updateCurrentModeFlow(mode: Style) {
        if (!::currentMode.isInitialized) return
        // Only switches when the current value is the opposite mode.
        val expect = if (mode is Style.Normal) Style.Minimalist else Style.Normal
        // For example, passing Minimalist while currentMode holds Normal sets Minimalist, but
        // passing Normal while it already holds Normal changes nothing.
        currentMode.compareAndSet(expect, mode)
    }

    private fun updateModeState(mode: Style) {
        if (::modeState.isInitialized) {
            Logger.tag("yegm").debug("updateModeState, isInitialized true, modeStat is ${mode.javaClass.simpleName}")
            // On a StateFlow, tryEmit always succeeds, and emitting a value equal to the current
            // one does not notify collectors.
            modeState.tryEmit(mode)
        } else {
            Logger.tag("yegm").debug("updateModeState, isInitialized false, modeStat is ${mode.javaClass.simpleName}")
            modeState = MutableStateFlow(mode)
        }
    }

    override fun refreshCurrentMode(mode: Style?) {
        // Null means follow the mode last resolved into modeState.
        val value = mode ?: modeState.value
        if (!::currentMode.isInitialized) {
            currentMode = MutableStateFlow(value)
        } else {
            updateCurrentModeFlow(value)
        }
    }
}
