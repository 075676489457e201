/*
 * Records content-consumption analytics events through EventTracker.log, all under the single
 * event name detail_consumption. Each public method handles one kind of content (video, playlist
 * or channel) and passes its data to consumptionLog. consumptionLog always sends the six id and
 * title fields in a fixed order, then the caller's extra pairs. Fields that do not apply to that
 * kind are sent as empty strings, so every event carries the same keys.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data

import analytics.tracking.EventTracker

object ConsumptionMonitor: EventTracker {

    /**
     * The extra pairs are spread after the six fixed fields, so the generic type, id and title
     * keys are sent alongside the v_, p_ and c_ keys.
     */
    private fun consumptionLog(
        videoId: String,
        playlistId: String,
        channelId: String,
        videoTitle: String,
        playlistTitle: String,
        channelTitle: String,
        vararg pair: Pair<String, String>
    ) {
        log(
            "detail_consumption",
            "v_id" to videoId,
            "p_id" to playlistId,
            "c_id" to channelId,
            "v_tl" to videoTitle,
            "p_tl" to playlistTitle,
            "c_tl" to channelTitle,
            *pair
        )
    }

    fun videoConsumption(
        videoId: String,
        channelId: String,
        videoTitle: String,
        channelTitle: String
    ) {
        // For example, videoConsumption("a1", "c9", "T", "C") logs v_id a1, p_id empty, c_id c9,
        // type video, id a1 and title T.
        consumptionLog(
            videoId = videoId,
            playlistId = "",
            channelId = channelId,
            videoTitle = videoTitle,
            playlistTitle = "",
            channelTitle = channelTitle,
            "type" to "video",
            "id" to videoId,
            "title" to videoTitle
        )
    }

    fun playlistConsumption(
        playlistId: String,
        channelId: String,
        playlistTitle: String,
        channelTitle: String
    ) {
        consumptionLog(
            videoId = "",
            playlistId = playlistId,
            channelId = channelId,
            videoTitle = "",
            playlistTitle = playlistTitle,
            channelTitle = channelTitle,
            "type" to "playlist",
            "id" to playlistId,
            "title" to playlistTitle
        )
    }

    fun channelConsumption(
        channelId: String,
        channelTitle: String
    ) {
        consumptionLog(
            videoId = "",
            playlistId = "",
            channelId = channelId,
            videoTitle = "",
            playlistTitle = "",
            channelTitle = channelTitle,
            "type" to "channel",
            "id" to channelId,
            "title" to channelTitle
        )
    }

}
