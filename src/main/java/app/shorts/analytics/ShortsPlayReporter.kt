/*
 * Builds analytics events, all sent under the name "shorts_play", that record each stage of a
 * shorts playback: open, prepare, start, error, and the closing report sent as type "close". Each
 * report method fills an ordered list of string key/value pairs using the small pair helpers, adds
 * the login state and three playback-config flags at the end, and passes the list as varargs to
 * sendEvent from EventTracker. Null inputs become an empty string, while nullable Boolean flags
 * become "?" through String.pair. Login state and ShortsPlaybackConfig are read when the report is
 * built, so they show the state at report time and not at playback time.
 */
package app.shorts.analytics

import analytics.tracking.EventTracker
import app.history2.ShortsPlayerInfoHolder
import app.shorts.config.ShortsPlaybackConfig
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.hasGenSig
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.hasVideoOnlyStream
import com.ixvonex.module.account_interface.IAccountComponent
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlaybackException

/**
 * A singleton with no fields, so it keeps no state between reports and every event is built only
 * from its arguments and the two global sources read at call time.
 */
object ShortsPlayReporter : EventTracker {

    fun timePair(time: Long?) = "time" to formatTime(time)

    /**
     * Turns a nullable millisecond value into its decimal text. For example, 1500L becomes "1500"
     * and null becomes "". Negative values pass through unchanged, so -1L becomes "-1".
     */
    fun formatTime(timeMs: Long?) = (timeMs?.run { "$this" } ?: "")

    fun typePair(type: String) = "type" to type

    fun videoIdPair(videoId: String) = "id" to videoId

    fun analyseAgePair(analyseAgeMs: Long?) = "nly_age" to formatTime(analyseAgeMs)

    fun analyseIdPair(analyseId: String?) = "nly_id" to (analyseId ?: "")

    /**
     * The value is empty when info is null, when getData() returns null, or when duration is null.
     * Otherwise it is the duration's toString, so a missing holder and a missing duration look the
     * same in the event.
     */
    fun durationPair(info: ShortsPlayerInfoHolder?) =
        "duration" to (info?.getData()?.duration?.run { "$this" } ?: "")

    fun fromPair(from: String) = "from" to from

    /**
     * Uses the tri-state encoding, so a null genMPD is sent as "?" rather than "", which keeps
     * "unknown" apart from "false".
     */
    fun genMpdPair(genMPD: Boolean?) = "genMPD".pair(genMPD)

    /**
     * Any null along the chain (holder, data or analyseInfo) gives "?". Only a present analyseInfo
     * decides between "1" and "0".
     */
    fun hasVideoOnlyPair(info: ShortsPlayerInfoHolder?) =
        "hasVideoOnly".pair(info?.getData()?.analyseInfo?.hasVideoOnlyStream())

    /**
     * Gives "1" when ytOtfCount is above zero. For example, a count of 2 gives "1", 0 gives "0",
     * and a missing analyseInfo gives "?".
     */
    fun hasYtOtfPair(info: ShortsPlayerInfoHolder?) =
        "hasYtOtf".pair(info?.getData()?.analyseInfo?.let { it.ytOtfCount > 0})

    fun streamTypePair(info: ShortsPlayerInfoHolder?) =
        "stream_type" to ""

    /**
     * Reads the second element of IAccountComponent.loginState on every call, so each event shows
     * the login state at the moment it is built.
     */
    fun loginPair() = "login" to IAccountComponent.loginState.second

    fun mpdStatePair(mpdState: String?) = "mpdState" to (mpdState ?: "")

    fun needGenSigPair(info: ShortsPlayerInfoHolder?) =
        "needGenSig".pair(info?.getData()?.analyseInfo?.hasGenSig())

    fun scenePair(openScene: String) = "scene" to openScene

    /**
     * The singleton config is read again on every call. These three flags are added last to every
     * report, so each event carries the playback settings in force when it was sent.
     */
    fun defaultPairs(): Array<Pair<String, String>> {
        val config = ShortsPlaybackConfig.getInstance()
        return arrayOf(
            "fastPlayback".pair(config.isFastPlayback),
            "videoPreferVp9".pair(config.preferVp9),
            "allowYtOtf".pair(config.isYtOtfAllowed),
        )
    }

    /**
     * Same formatting as formatTime. A null page age becomes "", and 250L becomes "250".
     */
    fun pageAgePair(time: Long?): Pair<String, String> {
        return "pageAge" to formatTime(time)

    }

    // Encodes a tri-state flag: "?" when unknown, "1" for true, "0" for false.
    fun String.pair(value: Boolean?): Pair<String, String> =
        this to (if (value == null) "?" else if (value == true) "1" else "0")

    fun playIdPair(playId: String) = "play_id" to playId

    fun prepareScenePair(scene: String?) = "prepareScene" to (scene ?: "")

    fun referPair(refer: String) = "refer" to refer

    /**
     * A null height becomes "", and 720 becomes "720". Both thumbnail helpers keep "unknown"
     * distinct from 0.
     */
    fun thumbnailHeightPair(height: Int?) =
        "thumbnailHeight" to (height?.run { "$this" } ?: "")

    fun thumbnailWidthPair(width: Int?) =
        "thumbnailWidth" to (width?.run { "$this" } ?: "")

    /**
     * Sends the closing report, with type "close", carrying the fullest set of fields: timings,
     * stream details, signature state and the playback counters. The Long timing parameters cannot
     * be null here, so they always appear as numbers.
     */
    fun reportPlay(
        playId: String,
        videoId: String,
        openScene: String,
        refer: String,
        from: String,
        pageAgeMs: Long,
        thumbnailWidth: Int?,
        thumbnailHeight: Int?,
        timeMs: Long,
        info: ShortsPlayerInfoHolder?,
        mpdState: String?,
        genMPD: Boolean?,
        prepareScene: String?,
        prepareTime: Long,
        analyseId: String?,
        analyseAgeMs: Long,
        firstFrameTime: Long,
        readyTime: Long,
        playTimeMs: Long,
        resolution: String?,
        videoWidth: Int?,
        videoHeight: Int?,
        videoMime: String?,
        videoITag: String?,
        audioMime: String?,
        audioITag: String?,
        playbackUrlSource: String?,
        playbackSts: String?,
        signSts: String?,
        signSource: String?,
        stopCount: Int,
        endCount: Int,
        errorCount: Int,
        source403ErrorCount: Int,
        playAfter403Error: String,
    ) {
        // Pairs are added in order and the list keeps that order, so the order of keys in the
        // event matches the order of these calls. Within this method each key is added once.
        val pairs = arrayListOf<Pair<String, String>>()
        pairs.add(typePair("close"))
        pairs.add(playIdPair(playId))
        pairs.add(videoIdPair(videoId))
        pairs.add(scenePair(openScene))
        pairs.add(referPair(refer))
        pairs.add(fromPair(from))
        pairs.add(pageAgePair(pageAgeMs))
        pairs.add(thumbnailWidthPair(thumbnailWidth))
        pairs.add(thumbnailHeightPair(thumbnailHeight))
        pairs.add(timePair(timeMs))
        pairs.add(durationPair(info))
        pairs.add(streamTypePair(info))
        pairs.add(mpdStatePair(mpdState))
        pairs.add(genMpdPair(genMPD))
        pairs.add(hasVideoOnlyPair(info))
        pairs.add(needGenSigPair(info))
        pairs.add(hasYtOtfPair(info))
        pairs.add(prepareScenePair(prepareScene))
        pairs.add(analyseIdPair(analyseId))
        pairs.add(analyseAgePair(analyseAgeMs))
        // These four timings are formatted in place rather than through a helper. Each is a
        // non-null Long here, so the value is never empty.
        pairs.add("prepareTime" to formatTime(prepareTime))
        pairs.add("readyTime" to formatTime(readyTime))
        pairs.add("firstFrameTime" to formatTime(firstFrameTime))
        pairs.add("playTime" to formatTime(playTimeMs))
        pairs.add("resolution" to (resolution ?: ""))
        pairs.add("videoWidth" to (videoWidth?.toString() ?: ""))
        pairs.add("videoHeight" to (videoHeight?.toString() ?: ""))
        pairs.add("videoMime" to (videoMime ?: ""))
        pairs.add("videoITag" to (videoITag ?: ""))
        pairs.add("audioMime" to (audioMime ?: ""))
        pairs.add("audioITag" to (audioITag ?: ""))
        pairs.add("playbackUrlSource" to (playbackUrlSource ?: ""))
        pairs.add("playbackSts" to (playbackSts ?: ""))
        pairs.add("signSts" to (signSts ?: ""))
        pairs.add("signSource" to (signSource ?: ""))
        // The counters are non-null Ints in this method, so they are always numeric, even "0". In
        // reportError, by contrast, a null counter becomes "".
        pairs.add("endCount" to endCount.toString())
        pairs.add("stopCount" to stopCount.toString())
        pairs.add("errorCount" to errorCount.toString())
        pairs.add("source403ErrorCount" to source403ErrorCount.toString())
        pairs.add("playAfter403Error" to playAfter403Error)
        pairs.add(loginPair())

        // defaultPairs returns an array, and addAll adds its three pairs after the login pair, in
        // the same final position used by every report.
        pairs.addAll(defaultPairs())

        // The spread operator turns the list into the vararg array that sendEvent expects. The
        // event name is the same for every stage, so only the "type" pair tells the stages apart.
        sendEvent(
            "shorts_play",
            *pairs.toTypedArray()
        )
    }

    /**
     * The smallest report: only identity, page context, thumbnail size, login and config flags. It
     * has no timing, stream or counter fields, because none of these are passed in.
     */
    fun reportOpen(
        playId: String,
        videoId: String,
        openScene: String,
        refer: String,
        from: String,
        pageAgeMs: Long,
        thumbnailWidth: Int?,
        thumbnailHeight: Int?,
    ) {
        val pairs = arrayListOf<Pair<String, String>>()
        pairs.add(typePair("open"))
        pairs.add(playIdPair(playId))
        pairs.add(videoIdPair(videoId))
        pairs.add(scenePair(openScene))
        pairs.add(referPair(refer))
        pairs.add(fromPair(from))
        pairs.add(pageAgePair(pageAgeMs))
        pairs.add(thumbnailWidthPair(thumbnailWidth))
        pairs.add(thumbnailHeightPair(thumbnailHeight))
        pairs.add(loginPair())

        pairs.addAll(defaultPairs())

        sendEvent(
            "shorts_play",
            *pairs.toTypedArray()
        )
    }

    /**
     * Like reportPlay, but it sends prepareCost and startLoc in place of prepareTime, readyTime,
     * firstFrameTime and playTime. It has no endCount or playAfter403Error pairs.
     */
    fun reportStart(
        playId: String,
        videoId: String,
        openScene: String,
        refer: String,
        from: String,
        pageAgeMs: Long,
        thumbnailWidth: Int?,
        thumbnailHeight: Int?,
        timeMs: Long,
        info: ShortsPlayerInfoHolder?,
        mpdState: String?,
        genMPD: Boolean?,
        prepareScene: String?,
        prepareCost: Long,
        analyseId: String?,
        analyseAgeMs: Long,
        startLoc: String,
        resolution: String?,
        videoWidth: Int?,
        videoHeight: Int?,
        videoMime: String?,
        videoITag: String?,
        audioMime: String?,
        audioITag: String?,
        playbackUrlSource: String?,
        playbackSts: String?,
        signSts: String?,
        signSource: String?,
        stopCount: Int,
        errorCount: Int,
        source403ErrorCount: Int,
    ) {
        // The key order matches reportPlay up to analyseAge, so the shared fields appear in the
        // same position in both event types.
        val pairs = arrayListOf<Pair<String, String>>()
        pairs.add(typePair("start"))
        pairs.add(playIdPair(playId))
        pairs.add(videoIdPair(videoId))
        pairs.add(scenePair(openScene))
        pairs.add(referPair(refer))
        pairs.add(fromPair(from))
        pairs.add(pageAgePair(pageAgeMs))
        pairs.add(thumbnailWidthPair(thumbnailWidth))
        pairs.add(thumbnailHeightPair(thumbnailHeight))
        pairs.add(timePair(timeMs))
        pairs.add(durationPair(info))
        pairs.add(streamTypePair(info))
        pairs.add(mpdStatePair(mpdState))
        pairs.add(genMpdPair(genMPD))
        pairs.add(hasVideoOnlyPair(info))
        pairs.add(needGenSigPair(info))
        pairs.add(hasYtOtfPair(info))
        pairs.add(prepareScenePair(prepareScene))
        pairs.add(analyseIdPair(analyseId))
        pairs.add(analyseAgePair(analyseAgeMs))
        pairs.add("prepareCost" to formatTime(prepareCost))
        pairs.add("startLoc" to startLoc)
        pairs.add("resolution" to (resolution ?: ""))
        pairs.add("videoWidth" to (videoWidth?.toString() ?: ""))
        pairs.add("videoHeight" to (videoHeight?.toString() ?: ""))
        pairs.add("videoMime" to (videoMime ?: ""))
        pairs.add("videoITag" to (videoITag ?: ""))
        pairs.add("audioMime" to (audioMime ?: ""))
        pairs.add("audioITag" to (audioITag ?: ""))
        pairs.add("playbackUrlSource" to (playbackUrlSource ?: ""))
        pairs.add("playbackSts" to (playbackSts ?: ""))
        pairs.add("signSts" to (signSts ?: ""))
        pairs.add("signSource" to (signSource ?: ""))
        pairs.add("stopCount" to stopCount.toString())
        pairs.add("errorCount" to errorCount.toString())
        pairs.add("source403ErrorCount" to source403ErrorCount.toString())

        pairs.add(loginPair())

        pairs.addAll(defaultPairs())

        sendEvent(
            "shorts_play",
            *pairs.toTypedArray()
        )
    }

    /**
     * Every context argument is nullable here, so an error can be reported before the play context
     * is fully known. Nulls become "" for text and numbers, and "?" for started and closed.
     */
    fun reportError(
        error: PlaybackException,
        playId: String?,
        videoId: String?,
        openScene: String?,
        refer: String?,
        from: String?,
        pageAgeMs: Long?,
        timeMs: Long?,
        info: ShortsPlayerInfoHolder?,
        mpdState: String?,
        genMPD: Boolean?,
        started: Boolean?,
        closed: Boolean?,
        playTimeMs: Long?,
        prepareScene: String?,
        prepareTime: Long?,
        analyseId: String?,
        analyseAgeMs: Long?,
        resolution: String?,
        videoWidth: Int?,
        videoHeight: Int?,
        videoMime: String?,
        videoITag: String?,
        audioMime: String?,
        audioITag: String?,
        playbackUrlSource: String?,
        playbackSts: String?,
        signSts: String?,
        signSource: String?,
        stopCount: Int?,
        endCount: Int?,
        errorCount: Int?,
        source403ErrorCount: Int?,
    ) {
        // The safe cast gives null when the exception is a plain PlaybackException. In that case
        // the renderer fields (format, format_support, format_render_name) are empty and
        // error_type becomes "-1".
        val rendererError = error as? ExoPlaybackException
        val pairs = arrayListOf<Pair<String, String>>()
        pairs.add(typePair("error"))
        // The identity helpers take a non-null String, so each null argument is first replaced
        // with "" before it reaches the helper.
        pairs.add(playIdPair(playId ?: ""))
        pairs.add(videoIdPair(videoId ?: ""))
        pairs.add(scenePair(openScene ?: ""))
        pairs.add(referPair(refer ?: ""))
        pairs.add(fromPair(from ?: ""))
        pairs.add(pageAgePair(pageAgeMs))
        pairs.add(timePair(timeMs))
        pairs.add(durationPair(info))
        pairs.add(streamTypePair(info))
        pairs.add(mpdStatePair(mpdState))
        pairs.add(genMpdPair(genMPD))
        pairs.add(hasVideoOnlyPair(info))
        pairs.add(needGenSigPair(info))
        pairs.add(hasYtOtfPair(info))
        pairs.add(prepareScenePair(prepareScene))
        pairs.add(analyseIdPair(analyseId))
        pairs.add(analyseAgePair(analyseAgeMs))

        pairs.add("prepareTime" to formatTime(prepareTime))

        // error_type uses -1 as the placeholder for a non-renderer error. For example, a base
        // PlaybackException gives "-1", while an ExoPlaybackException gives its own type number.
        pairs.add("error_type" to (rendererError?.type ?: -1).toString())
        // errorCode is always present on PlaybackException. getErrorCodeName gives the library's
        // readable name for that code, so both the number and the name are sent.
        pairs.add("error_code" to error.errorCode.toString())
        pairs.add("error_code_name" to error.getErrorCodeName())
        pairs.add("error_msg" to (error.message ?: ""))
        // The cause is sent through its toString, and is "" when the exception has no cause.
        pairs.add("error_cause" to (error.cause?.toString() ?: ""))
        pairs.add("format" to (rendererError?.rendererFormat?.toString() ?: ""))
        // rendererFormatSupport is sent as its plain integer value.
        pairs.add("format_support" to (rendererError?.rendererFormatSupport?.run { "$this" } ?: ""))
        pairs.add("format_render_name" to (rendererError?.rendererName ?: ""))

        pairs.add("resolution" to (resolution ?: ""))
        pairs.add("videoWidth" to (videoWidth?.toString() ?: ""))
        pairs.add("videoHeight" to (videoHeight?.toString() ?: ""))
        pairs.add("videoMime" to (videoMime ?: ""))
        pairs.add("videoITag" to (videoITag ?: ""))
        pairs.add("audioMime" to (audioMime ?: ""))
        pairs.add("audioITag" to (audioITag ?: ""))
        pairs.add("playbackUrlSource" to (playbackUrlSource ?: ""))
        // Unlike reportPlay, the counters here are nullable: null becomes "" while 0 becomes "0",
        // so "not known" and "none" stay apart.
        pairs.add("endCount" to (endCount?.run { "$this" } ?: ""))
        pairs.add("stopCount" to (stopCount?.run { "$this" } ?: ""))
        pairs.add("playbackSts" to (playbackSts ?: ""))
        pairs.add("signSts" to (signSts ?: ""))
        pairs.add("signSource" to (signSource ?: ""))
        // started and closed use the tri-state encoding. For example, true gives "1", false gives
        // "0" and null gives "?".
        pairs.add("started".pair(started))
        pairs.add("closed".pair(closed))
        pairs.add("errorCount" to (errorCount?.run { "$this" } ?: ""))
        pairs.add("source403ErrorCount" to (source403ErrorCount?.run { "$this" } ?: ""))
        pairs.add("playTime" to formatTime(playTimeMs))
        pairs.add(loginPair())

        pairs.addAll(defaultPairs())

        sendEvent(
            "shorts_play",
            *pairs.toTypedArray()
        )
    }

    /**
     * Reports the prepare stage. info and most identifiers cannot be null here, but durationPair
     * and the analyseInfo flags can still give "" or "?" when getData() or analyseInfo returns
     * null. This event has no genMPD pair.
     */
    fun reportPrepare(
        playId: String,
        videoId: String,
        openScene: String,
        refer: String,
        from: String,
        pageAgeMs: Long,
        thumbnailWidth: Int?,
        thumbnailHeight: Int?,
        timeMs: Long,
        info: ShortsPlayerInfoHolder,
        mpdState: String,
        prepareScene: String,
        analyseId: String,
        analyseAgeMs: Long,
        playbackSts: String?,
        signSts: String?,
        signSource: String?,
    ) {
        val pairs = arrayListOf<Pair<String, String>>()
        pairs.add(typePair("prepare"))
        pairs.add(playIdPair(playId))
        pairs.add(videoIdPair(videoId))
        pairs.add(scenePair(openScene))
        pairs.add(referPair(refer))
        pairs.add(fromPair(from))
        pairs.add(pageAgePair(pageAgeMs))
        pairs.add(thumbnailWidthPair(thumbnailWidth))
        pairs.add(thumbnailHeightPair(thumbnailHeight))
        pairs.add(timePair(timeMs))
        pairs.add(durationPair(info))
        pairs.add(streamTypePair(info))
        pairs.add(mpdStatePair(mpdState))
        pairs.add(hasVideoOnlyPair(info))
        pairs.add(needGenSigPair(info))
        pairs.add(hasYtOtfPair(info))
        pairs.add(prepareScenePair(prepareScene))
        pairs.add(analyseIdPair(analyseId))
        pairs.add(analyseAgePair(analyseAgeMs))
        // Only the signature and playback STS fields are sent at this stage; the stream format
        // fields appear only in later reports.
        pairs.add("playbackSts" to (playbackSts ?: ""))
        pairs.add("signSts" to (signSts ?: ""))
        pairs.add("signSource" to (signSource ?: ""))
        pairs.add(loginPair())

        pairs.addAll(defaultPairs())

        sendEvent(
            "shorts_play",
            *pairs.toTypedArray()
        )
    }
}
