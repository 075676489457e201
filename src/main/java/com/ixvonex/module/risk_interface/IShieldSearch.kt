package com.ixvonex.module.risk_interface

import app.service.load
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.MutableStateFlow

interface IShieldSearch : IKeepAutoService {

    val shieldSearch: MutableStateFlow<Boolean>

    companion object : IShieldSearch {

        // Default lazy is synchronized, so load runs at most once even with concurrent first
        // calls.
        private val shieldSearchComponent: IShieldSearch by lazy {
            load(IShieldSearch::class.java)
        }

        override val shieldSearch: MutableStateFlow<Boolean>
            get() = shieldSearchComponent.shieldSearch

        @JvmName("shieldSearchFlow")
        fun getShieldSearch() = shieldSearch
    }
}
