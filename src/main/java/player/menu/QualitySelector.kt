/*
 * Drives a popup that lets the user pick a video quality or an automatic entry for the current
 * media source. onMediaSourceChanged stores the source, works out whether it is in auto mode and
 * rebuilds the rows through setStreams. updatePopupItems later pushes those rows and the
 * highlighted position into the popup. A tap runs onItemSelected, which asks the listener before
 * switching, records the new resolution and notifies the listener. initPopup must run before show
 * or updatePopupItems, since both throw while the popup is unset; getDisplayLabel reads the same
 * shared state to build the button label.
 */
package player.menu

import android.content.Context
import android.view.View
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag
import caption.MediaFormat
import app.popup.SelectPopupWindow
import extractor.stream.VideoStream as BusinessVideoStream
import free.tube.premium.dzapk.R
import app.player.mapping.MediaSourceTag
import app.premium.PrivilegeManager
import playback.VideoStream

/**
 * Controls the quality selection popup window.
 */
class QualitySelector(
    private val context: Context,
    private val listener: QualityListener
) : SelectPopupWindow.PopupListener {

    private var popup: SelectPopupWindow? = null
    /**
     * Each row holds the stream's index in the source's sorted stream list, or -9 for the auto
     * row, then the shown label, then the stream itself, which is null for the auto row.
     */
    private val items = ArrayList<Triple<Int, CharSequence, VideoStream?>>()
    /**
     * Row position highlighted in the popup; -1 highlights nothing.
     */
    private var selectedIndex = -1

    /**
     * Null means undecided, so getDisplayLabel falls back to checking the media source's own
     * selection.
     */
    private var adaptive: Boolean? = null
    private var mediaSourceTag: MediaSourceTag? = null
    private var selectedResolution: String? = null
    private var autoLabel: String? = null

    interface QualityListener {
        fun onQualityChanged(tag: IBusinessMediaTag?, oldQuality: String?)

        fun onQualityPopupShown()

        fun onQualityPopupDismissed()

        fun canApplyQuality(tag: IBusinessMediaTag): Boolean
    }

    /**
     * Called when an item is selected in the quality popup.
     */
    override fun onItemSelected(position: Int) {
        if (items.size > position && position >= 0) {
            val streamIndex = items[position].first
            val streamTag = mediaSourceTag
            // -9 marks the auto entry, which has no stream of its own
            val videoStream = if (streamIndex != -9) {
                // The row's index is looked up in the media source's list rather than taken from
                // the row itself.
                streamTag?.sortedAvailableVideoStreams?.getOrNull(streamIndex)
            } else null
            val businessStream = videoStream as? BusinessVideoStream
            val mediaTag = businessStream?.mediaTag
            val quality = mediaTag?.qualityLabel

            // The auto row gives a null quality and a null tag, so it skips the canApplyQuality
            // check; choosing the quality already in use does nothing.
            if (quality != selectedResolution
                && (mediaTag == null || listener.canApplyQuality(mediaTag))
            ) {
                val oldQuality = selectedResolution
                selectedResolution = quality
                val iterator = items.iterator()
                var index = 0
                // Finds the first row whose stream resolution equals the new one. For auto,
                // selectedResolution is null and the auto row's null stream also yields null, so a
                // shown auto row matches at position 0. With no match the highlight becomes -1.
                while (true) {
                    if (iterator.hasNext()) {
                        val value = iterator.next().third
                        if (value?.resolution == selectedResolution) {
                            break
                        }
                        ++index
                    } else {
                        index = -1
                        break
                    }
                }
                selectedIndex = index
                listener.onQualityChanged(mediaTag, oldQuality)
            }
        }
    }

    override fun onPopupShown() {
        listener.onQualityPopupShown()
    }

    override fun onPopupDismissed() {
        listener.onQualityPopupDismissed()
    }

    /**
     * Returns the label for the current quality selection.
     *
     * Manual:    the selected resolution
     * Auto:      the auto label, followed by the actual quality in parentheses when known
     */
    fun getDisplayLabel(): String {
        // With adaptive null, selectedResolution null and a source whose selectedIndex is -1, auto
        // is assumed; an autoLabel of "720p" then gives the c3 string followed by " (720p)".
        val isAuto = adaptive ?: (selectedResolution == null && isAutoSelected(mediaSourceTag))
        val label = when {
            isAuto && autoLabel != null -> "${context.getString(R.string.c3)} ($autoLabel)"
            isAuto                      -> context.getString(R.string.c3)
            else                        -> selectedResolution ?: autoLabel ?: ""
        }
        return label
    }

    fun initPopup(anchorView: View) {
        val window = SelectPopupWindow(context, anchorView)
        window.setListener(this)
        window.isClippingEnabled = false
        this.popup = window
        anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }
            override fun onViewDetachedFromWindow(v: View) {
                // Closes the popup once the anchor leaves its window, so it does not stay open
                // without the view it drops from.
                requirePopup().dismissPopup()
            }
        })
    }

    private fun requirePopup(): SelectPopupWindow {
        return popup ?: throw UninitializedPropertyAccessException("qualitySelectPopup")
    }

    fun isAutoSelected(tag: MediaSourceTag?): Boolean {
        // A null tag gives null, which never equals -1, so it counts as not auto.
        return tag?.selectedIndex == -1
    }

    fun isShowing() = popup?.isShowing ?: false

    /** Refreshes the items, then drops the list down from the anchor. */
    fun show() {
        updatePopupItems()
        requirePopup().showPopup()
    }

    fun setStreams(
        streams: List<VideoStream>,
        showAuto: Boolean,
        showFormat: Boolean
    ) {
        selectedIndex = -1
        items.clear()
        // base shifts stream rows by one when the auto row sits at position 0. With auto shown,
        // streams [1080p, 720p] and selectedResolution 720p, selectedIndex becomes 2.
        val base = if (showAuto) {
            items.add(Triple(-9, context.getString(R.string.c3), null))
            1
        } else 0

        streams.forEachIndexed { i, stream ->
            val quality = PrivilegeManager.decorateResolution(context, stream.resolution)

            val display = if (showFormat) {
                (stream.format?.name ?: "") + " " + quality
            } else quality

            items.add(Triple(i, display, stream))
            if (stream.resolution == selectedResolution) {
                selectedIndex = base + i
            }
        }

        // If no stream matches the current resolution, the auto row is highlighted when present;
        // otherwise nothing is.
        if (selectedIndex == -1 && showAuto) {
            selectedIndex = 0
        }
    }

    fun setAdaptiveTrack(isAdaptiveTrack: Boolean) {
        this.adaptive = isAdaptiveTrack
    }

    fun updatePopupItems() {
        val window = popup ?: throw Error("Please execute initView first")
        val list = items.map { it.second }
        window.setItems(list, selectedIndex)
    }

    fun onMediaSourceChanged(mediaSourceTag: MediaSourceTag) {
        val id = mediaSourceTag.getMetadata().getId()
        // Compares metadata ids with the previous source; the first source always counts as new.
        val isNew = id != this.mediaSourceTag?.getMetadata()?.getId()
        val auto = isAutoSelected(mediaSourceTag)
        val stream = mediaSourceTag.getMetadata()
        val isLiveStream = isLiveStreamInfo(stream) == true

        this.mediaSourceTag = mediaSourceTag
        if (auto) {
            // On the same source in auto mode, the adaptive flag and resolution are kept, so a
            // choice made from the popup survives repeated updates.
            if (isNew) {
                adaptive = null
                selectedResolution = null
            }
        } else {
            adaptive = false
            val selStream = mediaSourceTag.getSelectedStream()
            selectedResolution = selStream?.resolution
        }
        val availableStreams = mediaSourceTag.getSortedAvailableVideoStreams()
        setStreams(availableStreams, auto, false)
    }

    fun setAutoLabel(qualityLabel: String?) {
        this.autoLabel = qualityLabel
        // In manual mode with no resolution yet, the reported label is used as the manual
        // resolution.
        if (adaptive == false && selectedResolution == null) {
            this.selectedResolution = qualityLabel
        }
    }
}
