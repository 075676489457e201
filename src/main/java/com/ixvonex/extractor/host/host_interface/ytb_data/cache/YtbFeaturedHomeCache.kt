/*
 * Featured-home response cache capped at twenty entries.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.cache

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.featured.IBusinessFeaturedHome

class YtbFeaturedHomeCache : IYtbDataCache<IBusinessResponse<IBusinessFeaturedHome>> {
    override val cache = object : LinkedHashMap<String, IBusinessResponse<IBusinessFeaturedHome>>() {
        // Keep at most 20 entries, dropping the oldest
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, IBusinessResponse<IBusinessFeaturedHome>>?): Boolean {
            // Checked after each insertion of a new key: the 21st key makes size 21, evicting the
            // earliest-inserted entry; re-putting an existing key keeps its old position.
            return size > 20
        }
    }
}
