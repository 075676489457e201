/*
 * Gives access to the search entrance through a loaded provider: the search tag, the fragment
 * class for a search tab, and navigation into search with an optional query and fragment manager.
 * The companion caches that provider lazily and forwards each call to it.
 */
package com.ixvonex.module.search_interface

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.service.AppServiceLoader
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService

interface ISearchEntranceClassProvider : IKeepAutoService {
    val searchTag: String

    fun gotoSearch(transmit: ILanvoTixTransmit, searchString: String?, fragmentManager: FragmentManager?)

    fun getSearchTabClass(): Class<out Fragment>?

    companion object {

        private val entranceProviderLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { ISearchEntranceClassProvider::class.java.AppServiceLoader() }

        // Read eagerly when the companion initializes, so touching any companion member loads the
        // provider at once, and the tag never changes afterwards.
        val searchTag: String = getEntranceProvider().searchTag

        fun getEntranceProvider(): ISearchEntranceClassProvider {
            return entranceProviderLazy.value
        }

        fun getSearchTabClass(): Class<out Fragment>? {
            return getEntranceProvider().getSearchTabClass()
        }

        fun gotoSearch(transmit: ILanvoTixTransmit, searchString: String? = null, fragmentManager: FragmentManager? = null){
            return getEntranceProvider().gotoSearch(transmit, searchString, fragmentManager)
        }

    }

}
