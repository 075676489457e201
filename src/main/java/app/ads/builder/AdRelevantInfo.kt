package app.ads.builder

/** What an ad request may say about the content around the ad, to get a fitting ad. */
class AdRelevantInfo(val keywords: List<String> = emptyList())
