/*
 * A plain FeedAdConfig bound to the "trendingfeed_native" function, adding nothing.
 */
package ads.config

class TrendingFeedNativeConfig : FeedAdConfig("trendingfeed_native") {

    companion object
}
