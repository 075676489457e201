/*
 * Read-only description of one action offered on a notification: its endpoint, tracking, opt-out
 * and URL strings, plus an icon kind.
 */
package com.ixvonex.extractor.base.ytb.model.notification

interface INotificationItemOption {
    companion object {
        const val VISIBILITY_OFF = "VISIBILITY_OFF"
    }

    val title: String
    val iconType: String
    val clickTrackingParams: String
    val endpoint: String
    val serializedOptOut: String
    val optionUrl: String
}
