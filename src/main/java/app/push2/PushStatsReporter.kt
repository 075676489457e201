/*
 * Builds analytics events for push and trending-video features and sends each through the
 * EventTracker logEvent call as an event name plus key-value string pairs. Most push events share
 * the trending_push name and differ by their type value. Besides logging, it answers whether
 * notifications are allowed, and when a push start is skipped it works out a reason from the push
 * config, guest push rules and PushPrefs.
 */
package app.push2

import analytics.tracking.EventTracker
import app.ops.AppOpsHelper
import app.tracking4.FeedVideoLanvoTixInfo
import com.ixvonex.module.push_impl.PushApp
import config.ReportSettings
import push.config.PushNotificationConfig
import pushlimit.GuestPushRule

object PushStatsReporter: EventTracker {

    /** Trending视频   type click */
    fun trackTrendingVideoClick(
        videoId: String,
        title: String,
        thumbnailUrl: String,
        duration: String,
        channelId: String,
        channelName: String,
        channelIcon: String
    ) {
        logEvent(
            "trending_video",
            "type" to "click",
            "item_id" to videoId, //视频id
            "title" to title, //视频title
            "image" to thumbnailUrl, //缩率图url
            "duration" to duration, //视频时长(10:59)
            "cha_id" to channelId, //频道ID
            "cha_name" to channelName, //频道名
            "cha_image" to channelIcon //频道头像
        )
    }

    /** Trending视频   type show */
    fun trackTrendingVideoShow(
       infoList: List<FeedVideoLanvoTixInfo>
    ) {
        // Each id and title is followed by a caret, so two items give "a^b^" with a trailing
        // separator, and an empty list gives empty strings.
        val ids = StringBuilder()
        val titles = StringBuilder()
        // Both builders append in the same order, so the nth caret-separated id matches the nth
        // title.
        for(infoItem in infoList) {
            ids.append(infoItem.videoId).append("^")
            titles.append(infoItem.videoTitle).append("^")
        }
        logEvent(
            "trending_video",
            "type" to "show",
            "item_ids" to ids.toString(),
            "titles" to titles.toString()
        )
    }

    /** 是否开启通知权限，Application 为空时视为已开启 */
    fun isNotificationEnabled(): Boolean {
        val application = PushApp.getApp()
        // The null check short-circuits, so the permission helper is only called with a non-null
        // application.
        return application == null || AppOpsHelper.areNotificationsAllowed(application)
    }

    fun trackPushUnplayable(videoId: String, messageId: String) {
        logEvent(
            "trending_push_error",
            "type" to "unplayable",
            "item_id" to videoId,
            "id" to messageId
        )
    }

    fun trackPushSettings() {
        val isNotificationAuthorized = isNotificationEnabled()
        // Reads the same settings that PushPrefs.isTrendingOpen and isYtbMsgOpen return.
        val isTrending = ReportSettings.calteVel.value
        val isYtbMsg = ReportSettings.messagePush.value
        // Each flag is sent as "1" or "0" rather than as a boolean.
        logEvent(
            "push_setting",
            "type" to "status",
            "permission" to if (isNotificationAuthorized) "1" else "0",
            "trending_open" to if (isTrending) "1" else "0",
            "ytb_msg_open" to if (isYtbMsg) "1" else "0"
        )
    }

    fun trackPushReached(dataSource: String, videoId: String, messageId: String) {
        logEvent(
            "trending_push",
            "type" to "reach",
            "item_id" to videoId,
            "id" to messageId,
            "data_source" to dataSource
        )
    }

    /**
     * Count-only reach event for ytb data, with no item or message id.
     */
    fun trackPushReachedWithSize( dataSize: Int) {
        logEvent(
            "trending_push",
            "type" to "reach",
            "data_size" to dataSize.toString(),
            "data_source" to "ytb"
        )
    }

    fun trackPushClicked(dataSource: String, videoId: String, messageId: String) {
        logEvent(
            "trending_push",
            "type" to "click",
            "item_id" to videoId,
            "id" to messageId,
            "data_source" to dataSource
        )
    }


    fun trackPushRequest(result: String, msg: String) {
        logEvent(
            "trending_push",
            "type" to "request",
            "result" to result,
            "msg" to msg
        )
    }

    fun trackPushShown(dataSource: String, videoId: String, messageId: String) {
        logEvent(
            "trending_push",
            "type" to "show",
            "item_id" to videoId,
            "id" to messageId,
            "data_source" to dataSource
        )
    }

    /**
     * When should is true the from value is logged; the skip branch drops it and logs a reason
     * instead.
     */
    fun trackPushStart(from: String, should: Boolean) {
        if (should) {
            logEvent(
                "trending_push",
                "type" to "start",
                "from" to from,
                "should" to "1"
            )
        } else {
            // A fresh config is created on each skipped start to read its open flag, install
            // state, daily count limit and interval.
            val config = PushNotificationConfig()
            // Checks run in order and the first match wins; for example a new install at midnight
            // reports new_user, not mid_night. unknown means none of the listed conditions held.
            val reason = when {
                !config.isOpen -> "func_close"
                config.isNewInstall -> "new_user"
                GuestPushRule.isLateNight() -> "mid_night"
                GuestPushRule.isDailyLimitReached(config.pushCountInDay) -> "show_max"
                GuestPushRule.isShownWithin(config.pushInterval) -> "interval"
                // Calls isNotificationEnabled again, so a null application never yields
                // permission.
                !isNotificationEnabled() -> "permission"
                !PushPrefs.isTrendingOpen() -> "user_close"
                else -> "unknown"
            }
            logEvent(
                "trending_push",
                "type" to "start",
                "should" to "0",
                "reason" to reason
            )
        }
    }

    fun trackPushLaunch(scene: String) {
        logEvent(
            "trending_push",
            "type" to "launch",
            "scene" to scene
        )
    }

    /**
     * ytb message events use their own event name, separate from trending_push.
     */
    fun trackYtbMsgShow(pushType: String) {
        logEvent(
            "ytb_msg_push",
            "type" to "show",
            "push_type" to pushType
        )
    }


    fun trackYtbMsgClick(pushType: String) {
        logEvent(
            "ytb_msg_push",
            "type" to "click",
            "push_type" to pushType
        )
    }
}
