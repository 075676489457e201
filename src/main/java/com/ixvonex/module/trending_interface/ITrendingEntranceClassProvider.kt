/*
 * Declares a service that supplies the trending entrance fragment class; the companion forwards
 * getTrendingClass2 to the implementation loaded once by loadService.
 */
package com.ixvonex.module.trending_interface

import androidx.fragment.app.Fragment
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface ITrendingEntranceClassProvider : IKeepAutoService {

    fun getTrendingClass(): Class<out Fragment>?

    companion object {
        private val trendingClassProvider = loadService(ITrendingEntranceClassProvider::class.java)

        fun getTrendingClass2(): Class<out Fragment>? {
            return trendingClassProvider.getTrendingClass()
        }

    }
}
