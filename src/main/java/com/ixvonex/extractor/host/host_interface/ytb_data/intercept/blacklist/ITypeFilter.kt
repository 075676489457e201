/*
 * Contract for a filter that returns a value of its input type.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist

interface ITypeFilter<T> {
    fun filter(data: T): T
}
