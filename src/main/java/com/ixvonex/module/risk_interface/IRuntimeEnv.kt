/*
 * Declares two mutable Style state flows and a refresh method. The companion holds one eagerly
 * loaded implementation and returns it from three accessors.
 */
package com.ixvonex.module.risk_interface

import app.service.load
import app.style.Style
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.MutableStateFlow

interface IRuntimeEnv : IKeepAutoService {

    var currentMode: MutableStateFlow<Style>

    var modeState: MutableStateFlow<Style>

    fun refreshCurrentMode(mode: Style?)

    companion object {
        // Loaded when the companion object initialises, not through a lazy delegate, so all three
        // accessors share this instance.
        private val runtimeEnv: IRuntimeEnv = load(IRuntimeEnv::class.java)

        fun getRuntimeEnv() = runtimeEnv

        fun instance() = runtimeEnv

        fun getInstance() = runtimeEnv
    }
}
