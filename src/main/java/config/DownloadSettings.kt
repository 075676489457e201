package config

/**
 * Written for the build (its caller, app.settings.download.DownloadSettingsProvider, names it and no
 * file holds it): the download page's settings, under the names the page's list reads; each is the
 * preference its page stores (PlaybackSettings' download paths and switches, the options page's
 * limits).
 */
object DownloadSettings {
    val downloadPath get() = PlaybackSettings.valueY
    val audioDownloadPath get() = PlaybackSettings.valueX
    val downloadEnabled get() = PlaybackSettings.interruptOnMeteredNetwork
    val downloadSdkEnabled get() = PlaybackSettings.useSaf
    val defaultDownload get() = PlaybackSettings.alwaysAskDownloadPath
    val downloadChoice get() = PlaybackSettings.maxDownloadTasksOption
    val secondDownloadChoice get() = PlaybackSettings.maxDownloadRetriesOption
}
