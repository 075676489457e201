/*
 * Feed ad loader whose placement and slot rules come from TrendingFeedNativeConfig.
 */
package app.ads.loader

import ads.config.FeedAdConfig
import ads.config.TrendingFeedNativeConfig

class AltAdLoader : FeedAdLoader() {


    override fun createConfig(): FeedAdConfig {
        return TrendingFeedNativeConfig()
    }

}
