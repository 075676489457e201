/*
 * Supplies FeaturedHomeFragment as the Fragment class for the featured entrance, returning the
 * class itself rather than an instance.
 */
package com.ixvonex.module.featured_impl

import androidx.fragment.app.Fragment
import com.ixvonex.module.featured_interface.IFeaturedEntranceClassProvider
import featured.home.FeaturedHomeFragment

class FeaturedEntranceClassProvider: IFeaturedEntranceClassProvider {
    override fun getFeaturedClass(): Class<out Fragment> {
        return FeaturedHomeFragment::class.java
    }
}
