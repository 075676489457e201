/*
 * Pairs share text with a channel, exposing the private platform value as channel.
 */
package app.share

import app.share.model.ShareChannel
import app.share.model.ShareDetail

data class TextShareDetail(val text: String, private val platform: ShareChannel) : ShareDetail {
    override val channel: ShareChannel
        get() = platform
}
