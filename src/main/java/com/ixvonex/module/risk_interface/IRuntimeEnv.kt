package com.ixvonex.module.risk_interface

import app.service.load
import app.style.Style
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.MutableStateFlow

interface IRuntimeEnv : IKeepAutoService {

    fun getCurrentMode(): MutableStateFlow<Style>

    fun setCurrentMode(flow: MutableStateFlow<Style>)

    fun getModeState(): MutableStateFlow<Style>

    fun setModeState(flow: MutableStateFlow<Style>)

    fun refreshCurrentMode(mode: Style)

    companion object {
        // Loaded eagerly when the companion is first touched. Every caller then shares this one
        // instance.
        val runtimeEnv: IRuntimeEnv = load(IRuntimeEnv::class.java)
    }
}
