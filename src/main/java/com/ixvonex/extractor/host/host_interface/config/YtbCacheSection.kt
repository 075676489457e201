/*
 * Base for config functions read from the ytb_cache section, where each subclass passes its own
 * function key.
 */
package com.ixvonex.extractor.host.host_interface.config

import app.function.SectionFunction

/**
 * @ClassName YtbCacheSection
 */
open class YtbCacheSection(
    override val functionKey: String
) : SectionFunction(sectionName, functionKey) {

    companion object {
        const val sectionName = "ytb_cache"
    }
}
