package app.downloadstate

sealed class DownloadState {
    class Downloading(val progress: Int) : DownloadState()
    object Completed : DownloadState()
    object Paused : DownloadState()
    object Failed : DownloadState()
}
