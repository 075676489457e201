/*
 * Exposes a search bar service found through the app service loader, with static helpers that
 * forward support checks, open-state queries and open or close requests to one shared instance.
 */
package com.ixvonex.module.search_interface

import app.service.AppServiceLoader
import com.ixvonex.modularization.IKeepAutoService

interface ISearchBar: IKeepAutoService {
    fun supported(): Boolean

    fun switchSearchBar(open: Boolean, isFromUserSetting: Boolean, from: String)

    fun isOpenSearchBar(): Boolean

    companion object {
        @JvmStatic
        fun isSearchBarOpen() = getSearchBar().isOpenSearchBar()

        @JvmStatic
        fun isSearchBarSupported() = getSearchBar().supported()

        @JvmStatic
        fun switchSearchBarState(open: Boolean, isFromUserSetting: Boolean, from: String) {
            getSearchBar().switchSearchBar(open, isFromUserSetting, from)
        }

        const val SETTING_SCENE = "setting"

        /**
         * PUBLICATION mode lets several threads run the loader at once, but all of them then see
         * the first value stored.
         */
        private val searchBarLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { ISearchBar::class.java.AppServiceLoader() }

        fun getSearchBar() : ISearchBar {
            return searchBarLazy.value
        }
    }
}
