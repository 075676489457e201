package free.tube.premium.cydetro.tuber.ptoapp.download

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.premium.PrivilegeManager
import com.ixvonex.buried_point_interface.ILanvoTixManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import config.DownloadSettings
import download.DownloadApi
import free.tube.premium.dzapk.R
import java.io.File
import playback.AudioStream
import playback.BaseTrack
import playback.StreamInfo
import playback.VideoStream

/**
 * The download choice of a video: its video streams, then its audio streams, then its captions, as
 * one single-choice list starting at the selected video stream. The chosen file is handed to the
 * system download manager under the video's name (event `download`, type `start`) once the download
 * privilege allows it.
 */
class DownloadDialog : DialogFragment() {
    private var info: StreamInfo? = null
    private var transmit: ILanvoTixTransmit? = null
    private var videoStreams: List<VideoStream> = emptyList()
    private var audioStreams: List<AudioStream> = emptyList()
    private var subtitleStreams: List<BaseTrack> = emptyList()
    private var selected = 0

    fun setVideoStreams(streams: List<VideoStream>) { videoStreams = streams }

    fun setAudioStreams(streams: List<AudioStream>) { audioStreams = streams }

    fun setSubtitleStreams(streams: List<BaseTrack>) { subtitleStreams = streams }

    fun setSelectedVideoIndex(index: Int) { selected = index }

    /** (label, url, file suffix) of every choice, in list order. */
    private fun choices(): List<Triple<String, String, String>> =
        videoStreams.map { Triple("${it.resolution} ${it.format?.suffix.orEmpty()}", it.url, it.format?.suffix ?: "mp4") } +
            audioStreams.map { Triple("${it.bitrate / 1000}kbps ${it.format?.suffix.orEmpty()}", it.url, it.format?.suffix ?: "m4a") } +
            subtitleStreams.map { Triple(it.name.orEmpty(), it.url, it.format?.suffix ?: "vtt") }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = choices()
        return AlertDialog.Builder(requireContext())
            .setTitle(info?.name)
            .setSingleChoiceItems(items.map { it.first }.toTypedArray(), selected.coerceIn(0, maxOf(0, items.size - 1))) { _, which ->
                selected = which
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> items.getOrNull(selected)?.let { download(it.first, it.second, it.third) } }
            .create()
    }

    private fun download(label: String, url: String, suffix: String) {
        val context = context ?: return
        // the download privilege, keyed by the video's page (its source): each video downloaded counts against a
        // guest's daily quota, the last one again is already unlocked; past the quota the unlock prompt shows
        if (!PrivilegeManager.checkDownloadPrivilege(context, DownloadApi().apply { arguments = bundleOf("source" to info?.url) })) return
        val name = info?.name?.replace(Regex("[\\\\/:*?\"<>|]"), "_")?.ifEmpty { null } ?: "video"
        // an audio choice goes to the audio folder, the others to the video folder (download settings; unset: their defaults)
        val audio = selected in videoStreams.size until videoStreams.size + audioStreams.size
        val folder = (if (audio) DownloadSettings.audioDownloadPath else DownloadSettings.downloadPath).value
            .ifEmpty { context.getString(if (audio) R.string.download_path_audio_summary else R.string.download_path_summary) }
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setDescription(label)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(File(Uri.parse(folder).path ?: folder, "$name.$suffix")))
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        ILanvoTixManager.getInstance().log(
            "download", *(transmit?.toPairArrayWithMain() ?: emptyArray()), "type" to "start", "format" to suffix
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(info: StreamInfo, transmit: ILanvoTixTransmit): DownloadDialog =
            DownloadDialog().apply {
                this.info = info
                this.transmit = transmit
            }
    }
}
