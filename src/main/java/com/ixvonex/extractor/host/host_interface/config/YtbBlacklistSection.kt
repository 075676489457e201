/*
 * Base for config functions read from the ytb_blacklist section, each keyed by its function name.
 */
package com.ixvonex.extractor.host.host_interface.config

import app.function.SectionFunction

open class YtbBlacklistSection(
    override val functionKey: String
) : SectionFunction(sectionName, functionKey) {

    companion object {
        const val sectionName = "ytb_blacklist"
    }
}
