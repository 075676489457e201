package download.range

/**
 * Written for the build (its callers name them, no file holds them): a file download from a URL
 * to a path, reporting to a [DownloadCallback].
 */
interface Downloader {
    fun setCallback(callback: DownloadCallback)

    fun start()
}

/** Called on the download's own thread. */
interface DownloadCallback {
    fun onDownloadStart(url: String, path: String)

    fun onDownloadProgress(url: String, path: String, progress: Long, total: Long)

    fun onDownloadSuccess(url: String, path: String)

    fun onDownloadFailed(url: String, path: String, errCode: Int, msg: String?)
}
