package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.log

// Returns the receiver unchanged.
fun <T> T.ytbLog(): T = this
