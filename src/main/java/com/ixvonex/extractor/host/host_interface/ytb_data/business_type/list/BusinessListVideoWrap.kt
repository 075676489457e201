/*
 * Holds one page of videos; videoList may be null, and nextPage defaults to an empty string when
 * omitted.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

data class BusinessListVideoWrap(
    override val videoList: List<IBusinessVideo>?,
    override val dataRefer: String,
    override val nextPage: String = ""
) : IBusinessListVideoWrap
