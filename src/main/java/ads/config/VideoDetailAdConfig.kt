/*
 * A plain FeedAdConfig bound to the "ad_video_detail" function, adding nothing.
 */
package ads.config

class VideoDetailAdConfig : FeedAdConfig("ad_video_detail") {

    companion object
}
