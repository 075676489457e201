/*
 * Gates HD playback, downloads and background or popup play behind member privileges, and tracks
 * the video, playlist or download id each privilege was last granted for. Every public check
 * returns its permissive result when IFansComponents.isClose is set. Granting checks go through
 * handlePrivilege. It either reuses a grant already recorded for the same id, or calls
 * IMemberComponents.applyPrivilege and then records the id and shows a toast on success, or opens
 * the unlock prompt through showPrivilegeDialog on failure. HD selection is handled separately by
 * findStreamIndex, isResolutionAllowed, decorateResolution and recordHdPrivilege.
 */
package app.premium

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.activity.ActivityStackManager
import app.ext.getSupportFragmentManager
import app.ext.showToast
import app.fans.privilege.PrivilegeType
import app.fans.privilege.QuantifiedPrivilege
import app.playqueue.PlayQueue
import app.playqueue.PlaylistPlayQueue
import app.text.getStringOrDefault
import app.ui.overlay.MvvmDialogFragment
import com.welsabex.ixvonex.main.MainActivity
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import com.ixvonex.module.member_interface.IMemberComponents
import download.DownloadApi
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.RouterActivity
import free.tube.premium.cydetro.tuber.ptoapp.download.DownloadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.scopeOf
import playback.VideoStream
import java.util.Locale
import java.util.UUID
import toast.AdToast
import toast.DownloadToast
import toast.PrivilegeToast
import toast.ShareToast

object PrivilegeManager {
    /**
     * Labels are lowercased before lookup, so entries must stay lowercase; any label not in this
     * set counts as non-HD.
     */
    private val hdResolutions = setOf(
        "1080p",
        "1440p",
        "2160p",
        "4320p",
        "1080p60",
        "1440p60",
        "2160p60",
        "4320p60",
        "2k",
        "4k",
        "8k"
    )

    // Background and Popup share one owned id
    val privilegeIds = object : LinkedHashMap<PrivilegeType, String>() {
        // Only get and put remap the key, so other map methods such as containsKey or remove see
        // the stored Background key as it is.
        override fun get(key: PrivilegeType): String? {
            return super.get(
                when (key) {
                    PrivilegeType.Background, PrivilegeType.Popup -> {
                        PrivilegeType.Background
                    }
                    PrivilegeType.HD, PrivilegeType.Download -> {
                        key
                    }
                }
            )
        }

        override fun put(key: PrivilegeType, value: String): String? {
            return super.put(
                when (key) {
                    PrivilegeType.Background, PrivilegeType.Popup -> {
                        PrivilegeType.Background
                    }
                    PrivilegeType.HD, PrivilegeType.Download -> {
                        key
                    }
                },
                value
            )
        }
    }


    /**
     * The order sets priority, because handlePrivilege shows its message through the first of
     * these whose context is non-null.
     */
    val toasts by lazy {
        listOf<PrivilegeToast>(
            DownloadToast(),
            AdToast(),
            ShareToast()
        )
    }


    /**
     * Returns oldIndex unchanged when it is out of range or HD is held. Otherwise it walks forward
     * to the first non-HD stream and falls back to the last index when every remaining stream is
     * HD. Example: labels [1080p, 720p, 480p] with oldIndex 0 and no HD privilege return 1.
     */
    @JvmStatic
    fun findStreamIndex(videoStreams: List<VideoStream>, oldIndex: Int): Int {
        if (IFansComponents.isClose) {
            return oldIndex
        }
        if (videoStreams.size > oldIndex) {
            if (hasPrivilege(PrivilegeType.HD)) {
                return oldIndex
            }
            for (index in oldIndex until videoStreams.size) {
                if (!isHdResolution(videoStreams[index].resolution)) {
                    return index
                }
            }
            return videoStreams.size - 1
        }
        return oldIndex
    }


    /**
     * Splits on every slash, so a url ending in a slash yields an empty string; null comes back
     * only for a null url.
     */
    @JvmStatic
    fun getLastPathSegment(url: String?): String? {
        return url?.split("/")?.lastOrNull()
    }


    /**
     * Only checks availability through hasPrivilege and records nothing; recordHdPrivilege does
     * the recording. Without a current item, a fresh random UUID is used, which cannot match the
     * stored HD id.
     */
    @JvmStatic
    fun isResolutionAllowed(context: Context?, resolution: String, playQueue: PlayQueue?): Boolean {
        if (IFansComponents.isClose) {
            return true
        }
        val videoId = playQueue?.currentItem()?.id ?: UUID.randomUUID().toString()
        if (isHdResolution(resolution)) {
            if (!isOwnedBy(PrivilegeType.HD, videoId) && !hasPrivilege(PrivilegeType.HD)) {
                showPrivilegeDialog(
                    refer = "hd",
                    pri = PrivilegeType.HD, dismissFinish = false
                )
                return false
            }
        }
        return true
    }


    @JvmStatic
    fun hasPrivilege(pri: PrivilegeType): Boolean {
        if (IFansComponents.isClose) {
            return true
        }
        return IMemberComponents.hasPrivilege(pri)
    }

    /**
     * True when the id last recorded for this privilege's slot equals id. A null id matches when
     * nothing has been stored for that slot.
     */
    @JvmStatic
    fun isOwnedBy(
        pri: PrivilegeType,
        id: String?
    ): Boolean {
        return privilegeIds[pri] == id
    }

    /**
     * Lowercasing with the ENGLISH locale makes "4K" and "1080P60" match; null is never HD.
     */
    fun isHdResolution(resolution: String?): Boolean {
        return hdResolutions.contains(resolution?.lowercase(Locale.ENGLISH))
    }

    /**
     * True when the gate is closed or the current member is not a QuantifiedPrivilege.
     */
    @JvmStatic
    fun isMemberRestricted(): Boolean {
        return IFansComponents.isClose || IMemberComponents.getMember() !is QuantifiedPrivilege
    }


    @JvmStatic
    fun decorateResolution(context: Context?, resolution: String): CharSequence {
        if (IFansComponents.isClose) {
            return resolution
        }
        // Non-HD labels, a null context or a held HD privilege all return the label unchanged.
        if (context == null || isHdResolution(resolution).not()) {
            return resolution
        }
        if (hasPrivilege(PrivilegeType.HD)) {
            return resolution
        } else {
            // Two spaces are appended and the span covers only the last one, so the first space
            // stays as a gap between the label and the LockSpan.
            return SpannableString(
                "$resolution  "
            ).apply {
                setSpan(
                    LockSpan(
                        context = context,
                        drawableRes = R.drawable.vp
                    ),
                    this.length - 1,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }


    @JvmStatic
    fun checkDownloadPrivilege(context: Context?, download: DownloadApi?): Boolean {
        if (IFansComponents.isClose) {
            return true
        }
        // A download without a source gets a random UUID, so it never matches a recorded id and
        // always goes through applyPrivilege.
        return handlePrivilege(
            context, PrivilegeType.Download,
            R.string.oi,
            download?.source ?: UUID.randomUUID().toString(), false, "download"
        )
    }


    @JvmStatic
    fun checkPrivilege(
        context: Context?,
        pri: PrivilegeType,
        toastRes: Int,
        playQueue: PlayQueue?,
        fromPause: Boolean,
        refer: String?
    ): Boolean {
        if (IFansComponents.isClose) {
            return true
        }
        // A PlaylistPlayQueue is keyed by its playlist id and any other queue by its first item's
        // id. Reopening the same playlist or video therefore reuses the recorded grant instead of
        // applying again.
        val videoId = (playQueue as? PlaylistPlayQueue)?.playlistId ?: playQueue?.items()
            ?.firstOrNull()?.id ?: UUID.randomUUID().toString()
        return handlePrivilege(context, pri, toastRes, videoId, fromPause, refer ?: "unknown")
    }


    @JvmStatic
    @JvmOverloads
    fun showPrivilegeDialog(refer: String, pri: PrivilegeType, dismissFinish: Boolean = false) {
        if (IFansComponents.isClose) {
            return
        }

        // Nothing is shown unless the top created activity is MainActivity, RouterActivity or
        // DownloadActivity.
        val activity = ActivityStackManager.instance.getTopCreatedActivity()
        if (activity != null) {
            if (activity is MainActivity || activity is RouterActivity || activity is DownloadActivity) {
                // The callback finishes the activity once the fragment named
                // IFansComponents.unlockPromptName is destroyed. It unregisters itself first, so
                // later fragment destructions cannot finish the activity again. The false argument
                // limits it to this manager's own fragments.
                if (dismissFinish) {
                    activity.getSupportFragmentManager()
                        ?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentDestroyed(
                                fm: FragmentManager,
                                f: Fragment
                            ) {
                                // finish the host once the unlock prompt goes away
                                if ((f as? MvvmDialogFragment<*>)?.classDialogName == IFansComponents.unlockPromptName) {
                                    activity.getSupportFragmentManager()?.unregisterFragmentLifecycleCallbacks(this)
                                    activity.finish()
                                }
                            }
                        }, false)
                }
                val transmit = ILanvoTixTransmitManager.createTransmit(refer).let {
                    it.addParam("privilege_type", pri.name)
                    it
                }
                IFansComponents.requestUnlockPrompt(transmit)
            }
        }
    }

    private fun handlePrivilege(
        context: Context?,
        pri: PrivilegeType,
        toastRes: Int,
        id: String,
        fromPause: Boolean,
        refer: String
    ): Boolean {
        // An id that already owns the slot returns true without calling applyPrivilege. A reminder
        // toast is shown only to QuantifiedPrivilege members, and never for HD.
        val applyPrivilege = if (isOwnedBy(pri, id)) {
            if (IMemberComponents.getMember() is QuantifiedPrivilege) {
                when (pri) {
                    PrivilegeType.Background -> showToast(R.string.cu, 0, context)
                    PrivilegeType.Popup -> showToast(R.string.a6g, 0, context)
                    PrivilegeType.Download -> showToast(R.string.jy, 0, context)
                    else -> {}
                }
            }
            true
        } else {
            var applyPrivilege = IMemberComponents.applyPrivilege(pri)
            if (applyPrivilege) {
                (IMemberComponents.getMember() as? QuantifiedPrivilege)?.also {
                    // The limit comes first, then the remaining count: a limit of 3 with 2
                    // remaining gives "3/2", which feeds both the toast text and the transmit
                    // params.
                    val count = "${it.getPrivilegeLimit(pri)}/${it.getPrivilegeRemaining(pri)}"
                    val toastMsg = getStringOrDefault(toastRes, count)
                    // the first toast that still has a context shows the message
                    val index = toasts.indexOfFirst { toast -> toast.context != null }
                    if (index >= 0 && index < toasts.size) {
                        val toast = toasts[index]
                        toast.context?.also { toastContext ->
                            GlobalScope.launch(Dispatchers.Main) {
                                // The toast is launched on Main, so it may appear after this
                                // method has already returned true.
                                toast.show(toastContext, toastMsg, ILanvoTixTransmitManager.createTransmit(refer).also {
                                    it.addParam("count", count)
                                    it.addParam("privilege_type", pri.name)
                                })
                            }
                        }
                    }
                }
                // Recording the id makes the next call with the same id take the owned branch.
                privilegeIds[pri] = id
            } else {
                if (fromPause) {
                    // When coming from a pause, the prompt waits one second in the process
                    // lifecycle scope before opening.
                    ProcessLifecycleOwner.get().scopeOf().launch {
                        delay(1000)
                        showPrivilegeDialog(refer, pri, dismissFinish = false)
                    }
                } else {
                    showPrivilegeDialog(refer, pri, dismissFinish = false)
                }
            }
            applyPrivilege
        }
        return applyPrivilege
    }


    /**
     * Unlike isResolutionAllowed, this calls applyPrivilege for HD and records the id. It does so
     * only for an HD label whose id is not yet recorded while hasPrivilege reports HD available; a
     * null id is stored as a random UUID.
     */
    fun recordHdPrivilege(resolution: String?, id: String?) {
        if (IFansComponents.isClose) {
            return
        }
        if (isHdResolution(resolution)) {
            if (!isOwnedBy(PrivilegeType.HD, id) && hasPrivilege(PrivilegeType.HD)) {
                IMemberComponents.applyPrivilege(PrivilegeType.HD)
                privilegeIds[PrivilegeType.HD] = id ?: UUID.randomUUID().toString()
            }
        }
    }

    fun clearFansState() {
        IFansComponents.tryPullFansRemind()
    }
}
