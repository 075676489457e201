/*
 * Turns player lifecycle moments (open, prepare, ready, start, play, pause, buffering, dropped
 * frames, load progress, media item changes, errors, completion, close and external or background
 * play) into flat analytics events made of string key/value pairs. Each report method builds its
 * entries from small helper functions and passes them as a vararg to sendVideoPlay, which puts the
 * login state first and hands everything to EventTracker.sendAction under the action "video_play".
 * The helpers fix the wire encoding: nullable booleans become "1", "0" or "?", times and counts
 * become plain decimal text or "?", and missing text falls back to "" or "?" depending on the
 * field. Many events end with the current PlaybackFlags experiment values, which are read again on
 * every call. The object has no fields, so its methods keep no state between calls and can be
 * called in any order.
 */
package app.playback

import android.net.Uri

import com.ixvonex.module.account_interface.IAccountComponent

import analytics.tracking.EventTracker

import app.media.util.MediaStreamUtils

import playback.AudioStream
import playback.BaseTrack
import playback.MediaStream
import playback.StreamInfo
import playback.StreamType
import playback.VideoStream

import app.playbackconfig.PlaybackFlags

import com.google.android.exoplayer2.PlaybackException as PlaybackError
import com.google.android.exoplayer2.ExoPlaybackException as RendererError
import com.google.android.exoplayer2.Format as VideoFormat

import ad.scene.Scene

import playlist.video.AnalyzeRecord
import playlist.video.StreamUtils

object PlaybackReporter : EventTracker {

    /**
     * Sends an "error" event with the widest snapshot of player and stream state. Null arguments
     * never reach the tracker as null: a missing id, url, title or resolution becomes "", missing
     * signature and status strings become "?", missing booleans become "?" through String.pair,
     * and a null errorCount becomes "?". readyTime is written under the key "nlyAgeMs" through
     * formatTime.
     */
    @JvmStatic
    fun reportError(
        url: String?, info: StreamInfo?, hasStream: Boolean?, ready: Boolean?, started: Boolean?,
        closed: Boolean?, hasError: Boolean?, errorCount: Int?, readyTime: Long, playTime: Long?,
        playbackUrl: String?, playbackUrlSource: String?, resolution: String?, error: PlaybackError,
        playId: String?, openScene: String?, playerType: String?, playerPageState: String?,
        appPageState: String?, appVisible: Boolean?, mime: String?, videoITag: String?,
        videoOnly: Boolean?, needGenSig: Boolean?, sigLength: Int?, lsig: String?,
        lsigLength: Int?, signFun: String?, playbackSts: String?, signSts: String?,
        signSource: String?, audioMime: String?, audioITag: String?, genMPD: Boolean?
    ) {
        // Only an ExoPlaybackException carries a renderer type, format and format support. For any
        // other PlaybackException re is null, so error_type goes out as "-1" and format and
        // format_support as empty strings.
        val re = (error as? RendererError)
        // error.cause?.toString() gives the cause's class name plus its message, or "" when there
        // is no cause; the experiment flags are spread in as the final entries.
        sendVideoPlay(
            typePair("error"),
            idPair(info?.id ?: ""),
            urlPair(url ?: ""),
            urlTypePair(url ?: ""),
            "playbackUrl" to (playbackUrl ?: ""),
            "playbackUrlSource" to (playbackUrlSource ?: ""),
            playIdPair(playId ?: ""),
            analyticsIdPair(info),
            analyticsAimPair(info),
            "nlyAgeMs" to formatTime(readyTime),
            openScenePair(openScene ?: ""),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(info?.name ?: ""),
            resolutionPair(resolution ?: ""),
            "genMPD".pair(genMPD),
            mimePair(mime),
            videoITagPair(videoITag),
            videoOnlyPair(videoOnly),
            needGenSigPair(needGenSig),
            sigLengthPair(sigLength),
            lsigPair(lsig),
            lsigLengthPair(lsigLength),
            "signFun" to (signFun ?: ""),
            "playbackSts" to (playbackSts ?: "?"),
            "signSts" to (signSts ?: "?"),
            "signSource" to (signSource ?: "?"),
            audioMimePair(audioMime, videoOnly),
            audioITagPair(audioITag, videoOnly),
            durationPair(info?.duration?.toString() ?: ""),
            isLivePair(info?.streamType),
            hasStreamPair(hasStream),
            hasVideoOnlyPair(info),
            hasYtOtfPair(info),
            "ready".pair(ready),
            "started".pair(started),
            "closed".pair(closed),
            "hasError".pair(hasError),
            "errorCount" to (errorCount?.toString() ?: "?"),
            "playTime" to formatTime(playTime),
            errorTypePair((re?.type ?: -1).toString()),
            errorCodePair(error.errorCode),
            errorCodeNamePair(error.errorCodeName),
            errorMsgPair(error.message ?: ""),
            errorCausePair(error.cause?.toString() ?: ""),
            formatPair(re?.rendererFormat),
            formatSupportPair(re?.rendererFormatSupport),
            *experimentPairs(),
        )
    }

    /**
     * Builds the six experiment entries appended to most events: for each of three experiments,
     * its percentage value as plain toString text and its boolean check encoded as "1", "0" or "?"
     * by String.pair.
     */
    fun experimentPairs(): Array<Pair<String, String>> {
        // Taken at each call, so every event carries the flag values current at the moment it is
        // built rather than a cached copy.
        val flags = PlaybackFlags.instance
        return arrayOf(
            "videoPreferVp9Pct" to flags.videoPreferVp9Pct.toString(),
            "videoPreferVp9".pair(flags.getVideoPreferVp9Enabled()),
            "otfPreferVp9Pct" to flags.otfPreferVp9Pct.toString(),
            "otfPreferVp9".pair(flags.isOtfPreferVp9Bucketed()),
            "allowYtOtfPct" to flags.allowYtOtfPct.toString(),
            "allowYtOtf".pair(flags.isYtOtfBucketed()),
        )
    }

    /**
     * Sends a "close" event that takes no StreamInfo, so it has no id, title or stream details,
     * unlike reportCloseWithStats, which sends the same type. playTime is always written as "0"
     * whatever the argument list holds, and totalTimeMs goes out under "totalTime".
     */
    fun reportClose(
        scene: String,
        url: String,
        totalTimeMs: Long,
        playId: String,
        openScene: String,
        refer: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?
    ) {
        sendVideoPlay(
            typePair("close"),
            scenePair(scene),
            urlPair(url),
            urlTypePair(url),
            playIdPair(playId),
            openScenePair(openScene),
            referPair(refer),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            "playTime" to formatTime(0L),
            "totalTime" to formatTime(totalTimeMs)
        )
    }

    /**
     * Sends an "open" event. The scene argument fills both "scene" and "openScene", so the two
     * entries always match here; a null hasPreview becomes "" through hasPreviewPair.
     */
    fun reportOpen(
        scene: String,
        url: String,
        playId: String,
        refer: String,
        from: String,
        path: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?,
        hasPreview: String?
    ) {
        sendVideoPlay(
            typePair("open"),
            scenePair(scene),
            urlPair(url),
            urlTypePair(url),
            playIdPair(playId),
            openScenePair(scene),
            referPair(refer),
            fromPair(from),
            pathPair(path),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            hasPreviewPair(hasPreview)
        )
    }

    /**
     * Sends a "prepare" event. analyzeRel and analyzeTime pass through untouched as "nlyRel" and
     * "nlyTime", while "nlyId" and "nlyAim" are looked up from the StreamInfo; lostTime is written
     * as its decimal text.
     */
    fun reportPrepare(
        scene: String,
        url: String,
        streamInfo: StreamInfo,
        hasStream: Boolean,
        lostTime: Long,
        playId: String,
        openScene: String,
        refer: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?,
        analyzeRel: String,
        analyzeTime: String,
    ) {
        // StreamUtils.getVideoDetail runs once for each of the two live flags; when it returns
        // null, or the field itself is null, that flag is sent as "?".
        sendVideoPlay(
            typePair("prepare"),
            scenePair(scene),
            idPair(streamInfo.id),
            urlPair(url),
            urlTypePair(url),
            playIdPair(playId),
            analyticsIdPair(streamInfo),
            analyticsAimPair(streamInfo),
            analyticsRelPair(analyzeRel),
            analyticsTimePair(analyzeTime),
            openScenePair(openScene),
            referPair(refer),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(streamInfo.name),
            durationPair(streamInfo.duration.toString()),
            isLivePair(streamInfo.streamType),
            hasStreamPair(hasStream),
            hasVideoOnlyPair(streamInfo),
            hasYtOtfPair(streamInfo),
            "isLiveContent".pair(StreamUtils.getVideoDetail(streamInfo)?.isLiveContent),
            "isPostLiveDvr".pair(StreamUtils.getVideoDetail(streamInfo)?.isPostLiveDvr),
            "lostTime" to formatTime(lostTime),
            *experimentPairs()
        )
    }

    /**
     * Sends a "ready" event with the startup timing breakdown. Every *Cost and *Time value goes
     * through formatTime, which only turns the number into text, so the unit is whatever the
     * caller measured in; readyPosition is sent raw. A null resolution is sent as "?" here, while
     * error, buffering and close events send "". isQuaneLixShow is a plain Boolean written inline
     * as "1"/"0", so unlike the String.pair fields it can never be "?".
     */
    fun reportReady(
        url: String,
        streamInfo: StreamInfo,
        hasStream: Boolean?,
        readyTime: Long,
        started: Boolean,
        startedTime: Long,
        readyPosition: Long,
        hasError: Boolean,
        errorCount: Int,
        resolution: String?,
        prepareCost: Long,
        mediaItemCost: Long,
        playId: String,
        openScene: String,
        refer: String,
        from: String,
        path: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?,
        prepareScene: String?,
        analyzeRel: String,
        analyzeTime: String,
        receivePlayQueueCost: Long,
        mediaPeriodCost: Long,
        mediaPeriodTracksCost: Long,
        videoDecoderInitCost: Long,
        videoDecoderInitTime: Long,
        readyLoc: String,
        playAfter403Error: String,
        isQuaneLixShow: Boolean,
        mime: String?,
        videoITag: String?,
        videoOnly: Boolean?,
        needGenSig: Boolean?,
        playbackSts: String?,
        signSts: String?,
        signSource: String?,
        audioMime: String?,
        audioITag: String?,
        playbackUrlSource: String?,
        genMPD: Boolean?,
        width: Int?,
        height: Int?,
    ) {
        // These entries match those of reportStart except that ready sends "started", "startTime"
        // and "readyLoc", while start sends "ready", "time" and "startLoc"; a field added to one
        // list is not picked up by the other.
        sendVideoPlay(
            typePair("ready"),
            idPair(streamInfo.id),
            urlPair(url),
            urlTypePair(url),
            playIdPair(playId),
            analyticsIdPair(streamInfo),
            analyticsAimPair(streamInfo),
            analyticsRelPair(analyzeRel),
            analyticsTimePair(analyzeTime),
            openScenePair(openScene),
            referPair(refer),
            fromPair(from),
            pathPair(path),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(streamInfo.name),
            resolutionPair(resolution ?: "?"),
            "playbackUrlSource" to (playbackUrlSource ?: ""),
            "genMPD".pair(genMPD),
            mimePair(mime),
            videoITagPair(videoITag),
            videoOnlyPair(videoOnly),
            needGenSigPair(needGenSig),
            "playbackSts" to (playbackSts ?: "?"),
            "signSts" to (signSts ?: "?"),
            "signSource" to (signSource ?: "?"),
            audioMimePair(audioMime, videoOnly),
            audioITagPair(audioITag, videoOnly),
            durationPair(streamInfo.duration.toString()),
            isLivePair(streamInfo.streamType),
            hasStreamPair(hasStream),
            hasVideoOnlyPair(streamInfo),
            hasYtOtfPair(streamInfo),
            "isLiveContent".pair(StreamUtils.getVideoDetail(streamInfo)?.isLiveContent),
            "isPostLiveDvr".pair(StreamUtils.getVideoDetail(streamInfo)?.isPostLiveDvr),
            "readyTime" to formatTime(readyTime),
            "readyPosition" to readyPosition.toString(),
            "started".pair(started),
            "startTime" to formatTime(startedTime),
            "hasError".pair(hasError),
            "errorCount" to errorCount.toString(),
            "prepareScene" to (prepareScene ?: "?"),
            "prepareCost" to formatTime(prepareCost),
            "receivePlayQueueCost" to formatTime(receivePlayQueueCost),
            "mediaItemCost" to formatTime(mediaItemCost),
            "mediaPeriodCost" to formatTime(mediaPeriodCost),
            "mediaPeriodTracksCost" to formatTime(mediaPeriodTracksCost),
            "videoDecoderInitCost" to formatTime(videoDecoderInitCost),
            "videoDecoderInitTime" to formatTime(videoDecoderInitTime),
            "readyLoc" to readyLoc,
            "playAfter403Error" to playAfter403Error,
            "isQuaneLixShow" to (if (isQuaneLixShow) "1" else "0"),
            videoWidthPair(width),
            videoHeightPair(height),
            *experimentPairs()
        )
    }

    /**
     * Sends a "start" event, the counterpart of reportReady with the same timing fields. startTime
     * goes out under the generic key "time" through timePair, not under "startTime" as in the
     * ready, buffering and close events.
     */
    fun reportStart(
        url: String,
        streamInfo: StreamInfo,
        hasStream: Boolean?,
        ready: Boolean,
        readyTime: Long,
        readyPosition: Long,
        hasError: Boolean,
        errorCount: Int,
        resolution: String?,
        prepareCost: Long,
        mediaItemCost: Long,
        startTime: Long,
        playId: String,
        openScene: String,
        refer: String,
        from: String,
        path: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?,
        prepareScene: String?,
        analyzeRel: String,
        analyzeTime: String,
        receivePlayQueueCost: Long,
        mediaPeriodCost: Long,
        mediaPeriodTracksCost: Long,
        videoDecoderInitCost: Long,
        videoDecoderInitTime: Long,
        startLoc: String,
        playAfter403Error: String,
        isQuaneLixShow: Boolean,
        mime: String?,
        videoITag: String?,
        videoOnly: Boolean?,
        needGenSig: Boolean?,
        playbackSts: String?,
        signSts: String?,
        signSource: String?,
        audioMime: String?,
        audioITag: String?,
        playbackUrlSource: String?,
        genMPD: Boolean?,
        width: Int?,
        height: Int?,
    ) {
        sendVideoPlay(
            typePair("start"),
            idPair(streamInfo.id),
            urlPair(url),
            urlTypePair(url),
            playIdPair(playId),
            analyticsIdPair(streamInfo),
            analyticsAimPair(streamInfo),
            analyticsRelPair(analyzeRel),
            analyticsTimePair(analyzeTime),
            openScenePair(openScene),
            referPair(refer),
            fromPair(from),
            pathPair(path),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(streamInfo.name),
            resolutionPair(resolution ?: "?"),
            "playbackUrlSource" to (playbackUrlSource ?: ""),
            "genMPD".pair(genMPD),
            mimePair(mime),
            videoITagPair(videoITag),
            videoOnlyPair(videoOnly),
            needGenSigPair(needGenSig),
            "playbackSts" to (playbackSts ?: "?"),
            "signSts" to (signSts ?: "?"),
            "signSource" to (signSource ?: "?"),
            audioMimePair(audioMime, videoOnly),
            audioITagPair(audioITag, videoOnly),
            durationPair(streamInfo.duration.toString()),
            isLivePair(streamInfo.streamType),
            hasStreamPair(hasStream),
            hasVideoOnlyPair(streamInfo),
            hasYtOtfPair(streamInfo),
            "isLiveContent".pair(StreamUtils.getVideoDetail(streamInfo)?.isLiveContent),
            "isPostLiveDvr".pair(StreamUtils.getVideoDetail(streamInfo)?.isPostLiveDvr),
            "ready".pair(ready),
            "readyTime" to formatTime(readyTime),
            "readyPosition" to readyPosition.toString(),
            "hasError".pair(hasError),
            "errorCount" to errorCount.toString(),
            timePair(startTime),
            "prepareScene" to (prepareScene ?: "?"),
            "prepareCost" to formatTime(prepareCost),
            "receivePlayQueueCost" to formatTime(receivePlayQueueCost),
            "mediaItemCost" to formatTime(mediaItemCost),
            "mediaPeriodCost" to formatTime(mediaPeriodCost),
            "mediaPeriodTracksCost" to formatTime(mediaPeriodTracksCost),
            "videoDecoderInitCost" to formatTime(videoDecoderInitCost),
            "videoDecoderInitTime" to formatTime(videoDecoderInitTime),
            "startLoc" to startLoc,
            "playAfter403Error" to playAfter403Error,
            "isQuaneLixShow" to (if (isQuaneLixShow) "1" else "0"),
            videoWidthPair(width),
            videoHeightPair(height),
            *experimentPairs()
        )
    }

    /**
     * Sends a "play" event with identity and page-state fields only; reportPause and
     * reportComplete send the same entries under their own types, and none of the three appends
     * experiment flags.
     */
    fun reportPlay(
        url: String,
        streamInfo: StreamInfo,
        playId: String,
        openScene: String,
        refer: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?
    ) {
        sendVideoPlay(
            typePair("play"),
            idPair(streamInfo.id),
            urlPair(url),
            urlTypePair(url),
            playIdPair(playId),
            analyticsIdPair(streamInfo),
            analyticsAimPair(streamInfo),
            openScenePair(openScene),
            referPair(refer),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(streamInfo.name),
            durationPair(streamInfo.duration.toString()),
            isLivePair(streamInfo.streamType)
        )
    }

    /**
     * Same entries as reportPlay; only the type value "pause" differs.
     */
    fun reportPause(
        url: String,
        streamInfo: StreamInfo,
        playId: String,
        openScene: String,
        refer: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?
    ) {
        sendVideoPlay(
            typePair("pause"),
            idPair(streamInfo.id),
            urlPair(url),
            urlTypePair(url),
            playIdPair(playId),
            analyticsIdPair(streamInfo),
            analyticsAimPair(streamInfo),
            openScenePair(openScene),
            referPair(refer),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(streamInfo.name),
            durationPair(streamInfo.duration.toString()),
            isLivePair(streamInfo.streamType)
        )
    }

    /** Sends the signature function of a stream that needed a generated signature. */
    fun reportSignFunc(signSts: String, signFunc: String) {
        // Carries no playId, url or stream id, so besides login the event holds just the type,
        // "sts" and "signFunc".
        sendVideoPlay(typePair("signFunc"), "sts" to signSts, "signFunc" to signFunc)
    }

    /**
     * Same entries as reportPlay; only the type value "complete" differs.
     */
    fun reportComplete(
        url: String,
        streamInfo: StreamInfo,
        playId: String,
        openScene: String,
        refer: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?
    ) {
        sendVideoPlay(
            typePair("complete"),
            idPair(streamInfo.id),
            urlPair(url),
            urlTypePair(url),
            playIdPair(playId),
            analyticsIdPair(streamInfo),
            analyticsAimPair(streamInfo),
            openScenePair(openScene),
            referPair(refer),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(streamInfo.name),
            durationPair(streamInfo.duration.toString()),
            isLivePair(streamInfo.streamType)
        )
    }

    /**
     * Sends a "dropFrames" event. The reporter does no arithmetic: the per-report values and the
     * total* values are both sent exactly as passed, so any running sums come from the caller.
     * Counts are written with toString, durations through formatTime; both give the same plain
     * decimal text.
     */
    fun reportDropFrames(
        url: String,
        streamInfo: StreamInfo,
        droppedFrames: Int,
        elapsedMs: Long,
        totalDroppedFrameTimes: Int,
        totalDroppedFrames: Int,
        totalDFElapsedMs: Long,
        playTime: Long,
        totalTime: Long,
        playId: String,
        openScene: String,
        refer: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?
    ) {
        sendVideoPlay(
            typePair("dropFrames"),
            idPair(streamInfo.id),
            urlPair(url),
            urlTypePair(url),
            playIdPair(playId),
            analyticsIdPair(streamInfo),
            analyticsAimPair(streamInfo),
            openScenePair(openScene),
            referPair(refer),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(streamInfo.name),
            durationPair(streamInfo.duration.toString()),
            isLivePair(streamInfo.streamType),
            "playTime" to formatTime(playTime),
            "totalTime" to formatTime(totalTime),
            "droppedFrames" to droppedFrames.toString(),
            "elapsedMs" to formatTime(elapsedMs),
            "totalDroppedFrameTimes" to totalDroppedFrameTimes.toString(),
            "totalDroppedFrames" to totalDroppedFrames.toString(),
            "totalDFElapsedMs" to formatTime(totalDFElapsedMs),
        )
    }

    /**
     * Sends a "buffering" event whose "1"/"0" buffering flag comes right after the type.
     * bufferingTime goes out as "bufferingMs" and bufferingTimes as "totalBufferingTimes";
     * reportCloseWithStats uses different keys ("bufferingTimeMs", "bufferingTimes") for similar
     * values, so the two events do not share key names.
     */
    fun reportBuffering(
        url: String,
        streamInfo: StreamInfo,
        hasStream: Boolean?,
        ready: Boolean,
        readyTime: Long,
        started: Boolean,
        startedTime: Long,
        buffering: Boolean,
        bufferingTime: Long,
        bufferingTimes: Int,
        totalBufferingTime: Long,
        playTime: Long,
        totalTime: Long,
        playId: String,
        openScene: String,
        refer: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?,
        playbackUrlSource: String?,
        resolution: String?,
        mime: String?,
        videoITag: String?,
        videoOnly: Boolean?,
        audioMime: String?,
        audioITag: String?,
    ) {
        sendVideoPlay(
            typePair("buffering"),
            "buffering" to (if (buffering) "1" else "0"),
            idPair(streamInfo.id),
            urlPair(url),
            urlTypePair(url),
            "playbackUrlSource" to (playbackUrlSource ?: ""),
            playIdPair(playId),
            analyticsIdPair(streamInfo),
            analyticsAimPair(streamInfo),
            openScenePair(openScene),
            referPair(refer),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(streamInfo.name),
            resolutionPair(resolution ?: ""),
            mimePair(mime),
            videoITagPair(videoITag),
            videoOnlyPair(videoOnly),
            audioMimePair(audioMime, videoOnly),
            audioITagPair(audioITag, videoOnly),
            durationPair(streamInfo.duration.toString()),
            isLivePair(streamInfo.streamType),
            hasStreamPair(hasStream),
            hasVideoOnlyPair(streamInfo),
            hasYtOtfPair(streamInfo),
            "ready".pair(ready),
            "readyTime" to formatTime(readyTime),
            "started".pair(started),
            "startTime" to formatTime(startedTime),
            "playTime" to formatTime(playTime),
            "totalTime" to formatTime(totalTime),
            "bufferingMs" to formatTime(bufferingTime),
            "totalBufferingTimes" to bufferingTimes.toString(),
            "totalBufferingMs" to formatTime(totalBufferingTime),
            *experimentPairs(),
        )
    }

    /**
     * Sends the full session summary, also with type "close"; it differs from reportClose only in
     * the entries it carries, including the real playTime instead of "0". packetBufferingTime is
     * written under "bufferingToReadyTime", and bgPlayTime, dropped-frame counts and
     * playAfter403Error are passed through as given.
     */
    fun reportCloseWithStats(
        scene: String,
        url: String,
        streamInfo: StreamInfo,
        analyzeRel: String,
        analyzeTime: String,
        hasStream: Boolean?,
        ready: Boolean,
        readyTime: Long,
        started: Boolean,
        startedTime: Long,
        hasError: Boolean,
        errorCount: Int,
        playTime: Long,
        totalTime: Long,
        bgPlayTime: Long,
        bufferingTimes: Int,
        bufferingTime: Long,
        packetBufferingTime: Long,
        droppedFrameTimes: Int,
        droppedFrames: Int,
        droppedFrameElapsedMs: Long,
        playAfter403Error: String,
        playId: String,
        openScene: String,
        refer: String,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?,
        isQuaneLixShow: Boolean,
        playbackUrlSource: String?,
        resolution: String?,
        mime: String?,
        videoITag: String?,
        videoOnly: Boolean?,
        needGenSig: Boolean?,
        audioMime: String?,
        audioITag: String?,
        genMPD: Boolean?,
    ) {
        sendVideoPlay(
            typePair("close"),
            scenePair(scene),
            idPair(streamInfo.id),
            urlPair(url),
            urlTypePair(url),
            "playbackUrlSource" to (playbackUrlSource ?: ""),
            playIdPair(playId),
            analyticsIdPair(streamInfo),
            analyticsAimPair(streamInfo),
            analyticsRelPair(analyzeRel),
            analyticsTimePair(analyzeTime),
            openScenePair(openScene),
            referPair(refer),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(streamInfo.name),
            resolutionPair(resolution ?: ""),
            "genMPD".pair(genMPD),
            mimePair(mime),
            videoITagPair(videoITag),
            videoOnlyPair(videoOnly),
            needGenSigPair(needGenSig),
            audioMimePair(audioMime, videoOnly),
            audioITagPair(audioITag, videoOnly),
            durationPair(streamInfo.duration.toString()),
            isLivePair(streamInfo.streamType),
            hasStreamPair(hasStream),
            hasVideoOnlyPair(streamInfo),
            hasYtOtfPair(streamInfo),
            "ready".pair(ready),
            "readyTime" to formatTime(readyTime),
            "started".pair(started),
            "startTime" to formatTime(startedTime),
            "hasError".pair(hasError),
            "errorCount" to errorCount.toString(),
            "playTime" to formatTime(playTime),
            "totalTime" to formatTime(totalTime),
            "bgPlayTime" to formatTime(bgPlayTime),
            "bufferingTimes" to bufferingTimes.toString(),
            "bufferingTimeMs" to formatTime(bufferingTime),
            "bufferingToReadyTime" to formatTime(packetBufferingTime),
            "droppedFrameTimes" to droppedFrameTimes.toString(),
            "droppedFrames" to droppedFrames.toString(),
            "droppedFrameElapsedMs" to formatTime(droppedFrameElapsedMs),
            "playAfter403Error" to playAfter403Error,
            "isQuaneLixShow" to (if (isQuaneLixShow) "1" else "0"),
            *experimentPairs()
        )
    }

    /**
     * Sends a "loadProgress" event with a caller-given status string. Every per-stream field
     * accepts a null info: id, title and duration become "" and isLive becomes "". currentTime
     * goes under "time", and a null durationLoadTime becomes "?" under "offsetMs".
     */
    @JvmStatic
    fun reportLoadProgress(
        url: String,
        status: String,
        info: StreamInfo?,
        currentTime: Long,
        durationLoadTime: Long?,
        playId: String?,
        openScene: String?,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?,
        analyzeRel: String?,
        analyzeTime: String?,
    ) {
        sendVideoPlay(
            typePair("loadProgress"),
            "status" to status,
            idPair(info?.id ?: ""),
            urlPair(url),
            urlTypePair(url),
            playIdPair(playId ?: ""),
            analyticsIdPair(info),
            analyticsAimPair(info),
            analyticsRelPair(analyzeRel ?: ""),
            analyticsTimePair(analyzeTime ?: ""),
            openScenePair(openScene ?: ""),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(info?.name ?: ""),
            durationPair(info?.duration?.toString() ?: ""),
            isLivePair(info?.streamType),
            "time" to formatTime(currentTime),
            "offsetMs" to formatTime(durationLoadTime)
        )
    }

    /**
     * Sends an "external_player" event describing the stream chosen for playback outside this
     * player. refer supplies only its sceneName, and there is no playId or page state. Here
     * "playbackUrlSource" holds the MediaStream's own url, not a source label as in the other
     * events.
     */
    @JvmStatic
    fun reportExternalPlayer(
        url: String?,
        info: StreamInfo?,
        mediaStream: MediaStream?,
        refer: Scene,
        loc: String
    ) {
        // The explicit url wins, then the StreamInfo's originalUrl, then "", which urlTypePair
        // reports as "unknown".
        val streamUrl = url ?: info?.originalUrl ?: ""
        // Stream details come from type checks on mediaStream. For example, a VideoStream that is
        // not video-only gives mime from its format, audMime "-", hasAudio "1" and stream "video";
        // an AudioStream gives mime "?", audMime from its format (or "?" if that is null),
        // resolution "", hasAudio "1" and stream "audio"; a null stream gives "?" for mime,
        // audMime, hasAudio and stream.
        sendVideoPlay(
            typePair("external_player"),
            referPair(refer.sceneName),
            "loc" to loc,
            idPair(info?.id ?: ""),
            urlPair(streamUrl),
            urlTypePair(streamUrl),
            analyticsIdPair(info),
            analyticsAimPair(info),
            titlePair(info?.name ?: ""),
            durationPair(info?.duration?.toString() ?: ""),
            isLivePair(info?.streamType),
            hasStreamPair(MediaStreamUtils.hasStreams(info)),
            hasVideoOnlyPair(info),
            hasYtOtfPair(info),
            "playbackUrlSource" to (mediaStream?.url ?: ""),
            streamTypePair(mediaStream),
            hasAudioPair(mediaStream),
            mimePair((mediaStream as? VideoStream)?.format?.mimeType),
            audioMimePair((mediaStream as? AudioStream)?.format?.mimeType,
                (mediaStream as? VideoStream)?.isVideoOnly),
            resolutionPair((mediaStream as? VideoStream)?.resolution ?: ""),
            *experimentPairs()
        )
    }

    /**
     * Sends a "bg_play" event with counts and times only, with no url, stream id or playId;
     * playTime is written under "bgPlayTime" and playCount as decimal text.
     */
    @JvmStatic
    fun reportBackgroundPlay(
        playCount: Int,
        totalTime: Long,
        playTime: Long,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?
    ) {
        sendVideoPlay(
            typePair("bg_play"),
            "playCount" to (playCount.toString()),
            "totalTime" to formatTime(totalTime),
            "bgPlayTime" to formatTime(playTime),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState)
        )
    }

    /**
     * Sends a "mediaItem" event with a free-form reason and matched as "1"/"0". readyTime is
     * nullable here and, as in reportError, goes under "nlyAgeMs", becoming "?" when null;
     * position is sent raw. Null url, id, playId and openScene all become "".
     */
    fun reportMediaItem(
        reason: String,
        matched: Boolean,
        url: String?,
        info: StreamInfo?,
        hasStream: Boolean?,
        ready: Boolean?,
        started: Boolean?,
        readyTime: Long?,
        playbackUrlSource: String?,
        resolution: String?,
        position: Long,
        playId: String?,
        openScene: String?,
        playerType: String?,
        playerPageState: String?,
        appPageState: String?,
        appVisible: Boolean?,
        mime: String?,
        videoITag: String?,
        videoOnly: Boolean?,
        needGenSig: Boolean?,
        audioMime: String?,
        audioITag: String?,
        genMPD: Boolean?,
    ) {
        sendVideoPlay(
            typePair("mediaItem"),
            "reason" to reason,
            "matched" to (if (matched) "1" else "0"),
            idPair(info?.id ?: ""),
            urlPair(url ?: ""),
            urlTypePair(url ?: ""),
            "playbackUrlSource" to (playbackUrlSource ?: ""),
            playIdPair(playId ?: ""),
            analyticsIdPair(info),
            analyticsAimPair(info),
            "nlyAgeMs" to formatTime(readyTime),
            openScenePair(openScene ?: ""),
            playerTypePair(playerType),
            playerPageStatePair(playerPageState),
            appPageStatePair(appPageState),
            appVisiblePair(appVisible),
            titlePair(info?.name ?: ""),
            resolutionPair(resolution ?: ""),
            "position" to position.toString(),
            "genMPD".pair(genMPD),
            mimePair(mime),
            videoITagPair(videoITag),
            videoOnlyPair(videoOnly),
            needGenSigPair(needGenSig),
            audioMimePair(audioMime, videoOnly),
            audioITagPair(audioITag, videoOnly),
            durationPair(info?.duration?.toString() ?: ""),
            isLivePair(info?.streamType),
            hasStreamPair(hasStream),
            hasVideoOnlyPair(info),
            hasYtOtfPair(info),
            "ready".pair(ready),
            "started".pair(started),
            *experimentPairs()
        )
    }

    /**
     * Passes the action code and the pairs on to EventTracker's implementation as a spread,
     * keeping their order.
     */
    override fun sendAction(actionCode: String, vararg pairs: Pair<String, String>) {
        super.sendAction(actionCode, *pairs)
    }

    // Every event goes out as "video_play", led by the login state under the key "login".
    fun sendVideoPlay(vararg pairs: Pair<String, String>) {
        // copy returns a new Pair with the key swapped to "login" and loginState's value kept, so
        // the shared loginState itself is not changed.
        sendAction("video_play", IAccountComponent.loginState.copy(first = "login"), *pairs)
    }

    /**
     * AnalyzeRecord.fromHolder is called separately for this pair and for analyticsIdPair, so one
     * event looks the record up twice; a null record gives "".
     */
    fun analyticsAimPair(info: StreamInfo?) =
        "nlyAim" to (AnalyzeRecord.fromHolder(info)?.analyzeAim ?: "")

    fun analyticsIdPair(info: StreamInfo?) =
        "nlyId" to (AnalyzeRecord.fromHolder(info)?.analyzeId ?: "")

    fun analyticsRelPair(analyzeRel: String) = "nlyRel" to analyzeRel

    fun analyticsTimePair(analyzeTime: String) = "nlyTime" to analyzeTime

    /**
     * appPageState, playerPageState and playerType all send "?" when null, in contrast to the ""
     * used for missing ids, urls and titles.
     */
    fun appPageStatePair(appPageState: String?) =
        "appPageState" to (appPageState ?: "?")

    fun appVisiblePair(appVisible: Boolean?) = "appVisible".pair(appVisible)

    /**
     * A missing audio value is "-" only when videoOnly is exactly false, and "?" when videoOnly is
     * true or null. For example audioITag null with videoOnly false gives "-"; with videoOnly null
     * it gives "?"; a non-null audioITag is always sent as is.
     */
    fun audioITagPair(audioITag: String?, videoOnly: Boolean?) =
        "audITag" to (audioITag ?: if (videoOnly == false) "-" else "?")

    /**
     * Same rule as audioITagPair: a null audioMime becomes "-" only when videoOnly is exactly
     * false, otherwise "?".
     */
    fun audioMimePair(audioMime: String?, videoOnly: Boolean?) =
        "audMime" to (audioMime ?: if (videoOnly == false) "-" else "?")

    fun durationPair(duration: String) = "duration" to duration

    fun errorCausePair(cause: String) = "error_cause" to cause

    fun errorCodeNamePair(codeName: String) = "error_code_name" to codeName

    /**
     * The ExoPlayer error code is sent as its decimal number; errorCodeNamePair carries its
     * readable name.
     */
    fun errorCodePair(code: Int) = "error_code" to code.toString()

    fun errorMsgPair(msg: String) = "error_msg" to msg

    fun errorTypePair(type: String) = "error_type" to type

    fun fromPair(refer: String) = "from" to refer

    /**
     * A null hasPreview becomes "", not "?".
     */
    fun hasPreviewPair(hasPreview: String?) =
        "has_preview" to (hasPreview ?: "")

    /**
     * Spelled out by hand, this gives the same "?", "1", "0" encoding that String.pair gives.
     */
    fun hasStreamPair(hasStream: Boolean?) = "hasStream" to
            (if (hasStream == null) "?" else if (hasStream) "1" else "0")

    /**
     * "1" when the StreamInfo lists at least one video-only stream, "0" when that list is empty,
     * "?" for a null StreamInfo.
     */
    fun hasVideoOnlyPair(streamInfo: StreamInfo?) =
        "hasVideoOnly" to (if (streamInfo == null) "?" else if (streamInfo.videoOnlyStreams.isNotEmpty()) "1" else "0")

    /**
     * Uses MediaStreamUtils.hasOtfStreams for a non-null info; a null info gives "?".
     */
    fun hasYtOtfPair(info: StreamInfo?) = "hasYtOtf" to (
            if (info == null) "?" else if (MediaStreamUtils.hasOtfStreams(info)) "1" else "0")

    fun idPair(id: String) = "id" to id

    /**
     * Unlike the other boolean fields this sends "true"/"false", not "1"/"0", and "" rather than
     * "?" when the type is null. Only AUDIO_LIVE_STREAM and LIVE_STREAM give "true"; any other
     * type gives "false".
     */
    fun isLivePair(type: StreamType?) =
        "isLive" to (if (type == null) "" else (type == StreamType.AUDIO_LIVE_STREAM || type == StreamType.LIVE_STREAM).toString())

    /**
     * A null length becomes "?"; otherwise the Int is sent as decimal text.
     */
    fun lsigLengthPair(lsigLength: Int?) = "lsigLen" to (lsigLength?.toString() ?: "?")

    fun lsigPair(lsig: String?) = "lsig" to (lsig ?: "?")

    fun mimePair(mime: String?) = "mime" to (mime ?: "?")

    /**
     * Same three-value encoding as String.pair: null "?", true "1", false "0".
     */
    fun needGenSigPair(needGenSig: Boolean?) = "needGenSig" to
            (if (needGenSig == null) "?" else if (needGenSig) "1" else "0")

    fun openScenePair(openScene: String) = "openScene" to openScene

    fun pathPair(refer: String) = "path" to refer

    /**
     * null gives "?"; a VideoStream gives "1" unless it is video-only; an AudioStream always gives
     * "1"; any other stream type gives "0".
     */
    fun hasAudioPair(stream: MediaStream?) = "hasAudio".pair(
        when (stream) {
            null -> null
            is VideoStream -> !stream.isVideoOnly
            is AudioStream -> true
            else -> false
        }
    )

    fun playIdPair(playId: String) = "playId" to playId

    fun playerPageStatePair(playerPageState: String?) =
        "playerPageState" to (playerPageState ?: "?")

    fun playerTypePair(playerType: String?) =
        "playerType" to (playerType ?: "?")

    fun referPair(refer: String) = "refer" to refer

    fun resolutionPair(resolution: String) = "resolution" to resolution

    fun scenePair(scene: String) = "scene" to scene

    fun sigLengthPair(sigLength: Int?) = "sigLen" to (sigLength?.toString() ?: "?")

    /**
     * The VideoStream and AudioStream branches are checked first, so "subtitles" is only given to
     * a BaseTrack that is neither of those; any other non-null stream gives "?".
     */
    fun streamTypePair(stream: MediaStream?) = "stream" to (when (stream) {
        null -> "?"
        is VideoStream -> "video"
        is AudioStream -> "audio"
        is BaseTrack -> "subtitles"
        else -> "?"
    })

    /**
     * The key "time" is also used by reportLoadProgress, where it holds the current time rather
     * than a start time.
     */
    fun timePair(time: Long) = "time" to formatTime(time)

    fun titlePair(title: String) = "title" to title

    fun typePair(type: String) = "type" to type

    fun urlPair(url: String) = "url" to url

    // A "list" id starting with RD is a mix, except RDCLAK ids, which count as playlists.
    fun urlTypePair(url: String): Pair<String, String> {
        // Empty urls skip parsing entirely.
        if (url.isEmpty()) return "url_type" to "unknown"
        val uri = Uri.parse(url)
        val list = uri.getQueryParameter("list")
        // Examples: "...watch?v=a" gives "video"; "...&list=RDx1" gives "mixes";
        // "...&list=RDCLAKx1" gives "playlist"; "...&list=PLx1" gives "playlist"; an empty list
        // parameter gives "video". The check is case-sensitive, so a list of "rdx1" counts as a
        // playlist.
        val type = if (list.isNullOrEmpty()) "video" else if (list.startsWith("RD")
            && !list.startsWith("RDCLAK")
        ) {
            "mixes"
        } else {
            "playlist"
        }
        return "url_type" to type
    }

    /**
     * A null height becomes "", not "?"; videoWidthPair follows the same rule.
     */
    fun videoHeightPair(height: Int?) = "videoHeight" to (height?.toString() ?: "")

    fun videoITagPair(videoITag: String?) = "vidITag" to (videoITag ?: "?")

    /**
     * videoOnly is known to be non-null at the inner check, so "== true" only picks between "1"
     * and "0".
     */
    fun videoOnlyPair(videoOnly: Boolean?) = "vidOnly" to
            (if (videoOnly == null) "?" else (if (videoOnly == true) "1" else "0"))

    fun videoWidthPair(width: Int?) = "videoWidth" to (width?.toString() ?: "")

    /**
     * A member extension on String, so it can only be called inside PlaybackReporter or with it in
     * scope. For example "ready".pair(null) gives ("ready", "?") and "ready".pair(false) gives
     * ("ready", "0").
     */
    fun String.pair(value: Boolean?) = this to when (value) {
        null -> "?"
        true -> "1"
        else -> "0"
    }

    /**
     * Only converts to text, with no unit change or rounding: 1500L gives "1500", a negative value
     * keeps its minus sign, and null gives "?".
     */
    fun formatTime(time: Long?) = time?.toString() ?: "?"

    /**
     * Uses ExoPlayer's Format.toString, which puts the main format attributes on one line; a null
     * format gives "".
     */
    fun formatPair(format: VideoFormat?) = "format" to (format?.toString() ?: "")

    /**
     * The renderer's format-support value is sent as its raw integer, or "" when there is none.
     */
    fun formatSupportPair(formatSupport: Int?) =
        "format_support" to (formatSupport?.toString() ?: "")
}
