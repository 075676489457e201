package com.ixvonex.extractor.host.host_interface.ytb_data.cache

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem

class YtbItemCache : IYtbDataCache<List<IBusinessYtbDataItem>> {

    override val cache = object : LinkedHashMap<String, List<IBusinessYtbDataItem>>() {
        // Keep at most 20 entries, dropping the oldest
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, List<IBusinessYtbDataItem>>?): Boolean {
            return size > 20
        }
    }

    // Removes every cached list that holds a video offering the given option
    fun del(option: IBusinessActionItem) {
        // Matching keys are first copied into a new list, so the map is not changed while being
        // iterated.
        cache.filter {
            // Only BusinessVideoItem entries are checked, and options match by equals.
            it.value.any { i -> i is BusinessVideoItem && i.optionList.contains(option) }
        }.map { it.key }.forEach {
            cache.remove(it)
        }
    }
}
