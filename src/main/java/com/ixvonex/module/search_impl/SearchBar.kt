/*
 * Exposes the search bar switch and its open state by passing every call straight to
 * SearchBarManager, and always reports the feature as supported.
 */
package com.ixvonex.module.search_impl

import com.ixvonex.module.search_impl.search_bar.SearchBarManager
import com.ixvonex.module.search_interface.ISearchBar

class SearchBar : ISearchBar {
    override fun switchSearchBar(
        open: Boolean,
        isFromUserSetting: Boolean,
        from: String
    ) {
        SearchBarManager.switchSearchBar(open, isFromUserSetting, from)
    }

    override fun isOpenSearchBar(): Boolean {
        return SearchBarManager.isOpenSearchBar()
    }

    override fun supported(): Boolean = true
}
