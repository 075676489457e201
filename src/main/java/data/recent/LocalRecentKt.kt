/*
 * Converts between business video items and stored recent entries, stamping each new recent entry
 * with the current server time in milliseconds.
 */
package data.recent

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.network_interface.IServerTime

fun IBusinessVideo.asLocalRecent() = LocalRecent(
    id,
    url,
    title,
    duration,
    thumbnailUrl,
    channelName,
    percentWatched,
    IServerTime.getServerTimeMillis()
)

/**
 * Fields a recent entry does not keep come back as empty strings, false, zero and an empty list.
 */
fun LocalRecent.asVideo(): IBusinessVideo = BusinessVideoItem(
    id,
    url,
    "",
    title,
    duration,
    "",
    "",
    thumbnailUrl,
    "",
    "",
    "",
    channelName,
    "",
    "",
    percentWatched,
    false,
    false,
    0,
    false,
    ArrayList()
)
