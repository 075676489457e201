/*
 * Exposes the featured entrance fragment class statically: the companion object implements the
 * interface and forwards each call to an instance obtained through loadService.
 */
package com.ixvonex.module.featured_interface

import androidx.fragment.app.Fragment
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface IFeaturedEntranceClassProvider : IKeepAutoService {

    fun getFeaturedClass(): Class<out Fragment>

    companion object : IFeaturedEntranceClassProvider {

        // PUBLICATION lets concurrent first calls each run loadService, but all callers then see
        // the first stored result.
        private val classProvider: IFeaturedEntranceClassProvider by lazy(LazyThreadSafetyMode.PUBLICATION) {
            loadService(IFeaturedEntranceClassProvider::class.java)
        }

        override fun getFeaturedClass(): Class<out Fragment> {
            return classProvider.getFeaturedClass()
        }
    }
}
