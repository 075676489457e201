/*
 * Hands out a shared Boolean state flow through a companion that forwards to a lazily loaded
 * implementation.
 */
package com.ixvonex.module.risk_interface

import app.service.load
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.MutableStateFlow

interface IShieldSearch : IKeepAutoService {

    fun getShieldSearch(): MutableStateFlow<Boolean>

    companion object : IShieldSearch {

        // The default lazy mode is synchronized, so concurrent first callers wait on a single load
        // call.
        private val shieldSearchComponent: IShieldSearch by lazy {
            load(IShieldSearch::class.java)
        }

        override fun getShieldSearch(): MutableStateFlow<Boolean> {
            return shieldSearchComponent.getShieldSearch()
        }
    }
}
