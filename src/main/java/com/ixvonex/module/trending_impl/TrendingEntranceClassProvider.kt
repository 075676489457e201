/*
 * Trending entrance provider whose getTrendingClass always returns null, so it supplies no
 * fragment class.
 */
package com.ixvonex.module.trending_impl

import androidx.fragment.app.Fragment
import com.ixvonex.module.trending_interface.ITrendingEntranceClassProvider

class TrendingEntranceClassProvider : ITrendingEntranceClassProvider {
    override fun getTrendingClass(): Class<out Fragment>? {
        return null
    }
}
