/*
 * Models a download's lifecycle; only Downloading carries data, an integer progress.
 */
package app.downloadstate

sealed class DownloadState {
    class Downloading(val progress: Int) : DownloadState()
    object Started : DownloadState()
    object Finished : DownloadState()
    object Failed : DownloadState()
}
