/*
 * Implements the not-interested logging service by forwarding each type string straight to
 * FeedbackReporter.reportNotInterested.
 */
package com.ixvonex.module.not_interested_impl.buried_point

import app.feedback2.FeedbackReporter
import com.ixvonex.module.not_interested_interface.INotInterestedLanvoTix

internal class NotInterestedLanvoTixProxy: INotInterestedLanvoTix {
    override fun notInterestedLog(type: String) {
        FeedbackReporter.reportNotInterested(type)
    }
}
