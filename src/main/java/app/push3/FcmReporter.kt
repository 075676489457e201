/*
 * Sends FCM analytics events, all under the fcm event name, each tagged by a type parameter;
 * booleans are encoded as "1" or "0".
 */
package app.push3

import analytics.tracking.EventTracker
import app.debug2.DebugConfig

/**
 * 埋点类
 */
object FcmReporter : EventTracker {
    /**
     * 启动
     */
    fun reportStart() {
        reportEvent("type" to "report_start")
    }

    /**
     * 结果
     */
    fun reportResult(isSuccess: Boolean, status: String, errorMsg: String = "") {
        reportEvent(
            "type" to "report_result",
            "result" to if (isSuccess) "1" else "0",
            "status" to status,
            "msg" to errorMsg
        )
    }

    /**
     * 主动获取token
     */
    fun reportToken(
        token: String,
        isSuccess: Boolean,
        isEmpty: Boolean = false,
        hasReport: Boolean = false,
        errorMsg: String = ""
    ) {
        // The raw token is logged only in debug builds; otherwise ftk is empty.
        reportEvent(
            "type" to "get_token",
            "ftk" to if (DebugConfig.isDebug()) token else "",
            "result" to if (isSuccess) "1" else "0",
            "is_empty" to if (isEmpty) "1" else "0",
            "has_report" to if (hasReport) "1" else "0",
            "msg" to errorMsg
        )
    }

    /**
     * 收到消息
     */
    fun reportMessageReceived(
        fcmMessageId: String,
        msgType: String,
        data: String,
        dataId: String,
        sentTime: String
    ) {
        // receive_time is the device time in milliseconds when this call runs, which can be
        // compared with sentTime.
        reportEvent(
            "type" to "msg_receive",
            "fcm_id" to fcmMessageId,
            "msg_type" to msgType,
            "data" to data,
            "data_id" to dataId,
            "sent_time" to sentTime,
            "receive_time" to System.currentTimeMillis().toString()
        )
    }

    /**
     * 检查fcm是否正常
     */
    fun reportFcmCheck(checkResult: Int) {
        // initFirebase passes 1 when FirebaseApp initialized and 0 when initializeApp returned
        // null.
        reportEvent(
            "type" to "check_fcm",
            "result" to checkResult.toString()
        )
    }

    /**
     * 检查服务是否正常
     */
    fun reportServiceCheck(checkResultCode: Int) {
        // Carries the raw Google Play services status code, for example ConnectionResult.SUCCESS
        // on a usable device.
        reportEvent(
            "type" to "check_service",
            "result" to checkResultCode.toString()
        )
    }

    /**
     * Every report goes through here, so all of its parameters land in one fcm event.
     */
    fun reportEvent(vararg params: Pair<String, String>) {
        logEvent("fcm", *params)
    }
}
