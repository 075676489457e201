/*
 * Exposes the blacklist strings that config filters check items against.
 */
package com.ixvonex.extractor.host.host_interface.config

/**
 * @ClassName IBlacklistFilter
 */
interface IBlacklistFilter {

    val blacklist: Array<out String>
}
