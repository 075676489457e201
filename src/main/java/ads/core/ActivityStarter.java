/*
 * Launches the ad display activities for a ContentRecord. Both start methods copy the record's
 * identifiers, the SDK version and the download flag into Intent extras. They store a
 * GlobalShareData, built from the same content id and caller package, in AppCookieStore and then
 * start the activity. An Activity context starts it for result with request code 1; any other
 * context gets FLAG_ACTIVITY_NEW_TASK and a plain start. startAdActivity also passes linked-video
 * settings through parseLinkedAdConfig and may embed the whole record as JSON. Any Throwable
 * during either launch is caught and logged, so callers get no exception.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.openalliance.ab.ppskit.activity.InnerPPSActivity;
import com.huawei.openalliance.ab.ppskit.activity.InnerPPSArActivity;
import com.huawei.openalliance.ab.ppskit.beans.metadata.GlobalShareData;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import app.util3.CollectionUtils;
import app.util3.JsonUtil;

public class ActivityStarter {

    public static void startArActivity(Context context, ContentRecord record, String sdkVersion, boolean needAppDownload) {
        try {
            Intent intent = new Intent(context, InnerPPSArActivity.class);
            GlobalShareData data = new GlobalShareData(record.h(), sdkVersion, record.u0(), false);
            intent.putExtra("content_id", record.h());
            intent.putExtra("sdk_version", sdkVersion);
            intent.putExtra("caller_package_name", record.u0());
            intent.putExtra("need_app_download", needAppDownload);
            intent.putExtra("request_id", record.Q0());
            intent.putExtra("show_id", record.D1());
            intent.putExtra("custom_data_key", record.F0());
            intent.putExtra("user_id_key", record.G0());
            // The extra is true when the record's D0() flag is set or when the context is not an
            // Activity, because only that case forces a new task below; for example, a Service
            // context yields true even if D0() is false.
            intent.putExtra("add_flag_activity_new_task", record.D0() || !(context instanceof Activity));
            // The splash_type extra is added only when V0() returns 1; for any other value the
            // extra is absent rather than set to that number.
            if (1 == record.V0()) {
                intent.putExtra("splash_type", 1);
            }

            // GlobalShareData is stored before the activity is started, so it is already in place
            // when the new activity runs.
            AppCookieStore.setGlobalShareData(data);
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context, such as a Service or the
                // application context, requires FLAG_ACTIVITY_NEW_TASK, otherwise Android throws
                // an exception.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, 1);
            }

        } catch (Throwable e) {
            // The full throwable goes to Logger.log, while the warning text carries only the
            // exception class name.
            Logger.log(3, e);
            Logger.warnFormat("ActivityStarter", "startArActivity error, %s", e.getClass().getSimpleName());
        }
    }

    public static void startAdActivity(Context context, ContentRecord record, String sdkVersion, boolean needAppDownload,
            LinkedAdConfig linkedAdConfig) {
        try {
            Intent intent = new Intent(context, InnerPPSActivity.class);
            GlobalShareData data = new GlobalShareData(record.h(), sdkVersion, record.u0(), false);
            intent.putExtra("content_id", record.h());
            intent.putExtra("sdk_version", sdkVersion);
            intent.putExtra("caller_package_name", record.u0());
            intent.putExtra("need_app_download", needAppDownload);
            intent.putExtra("request_id", record.Q0());
            intent.putExtra("show_id", record.D1());
            intent.putExtra("custom_data_key", record.F0());
            intent.putExtra("user_id_key", record.G0());
            intent.putExtra("add_flag_activity_new_task", record.D0() || !(context instanceof Activity));
            // 解析广告信息
            parseLinkedAdConfig(intent, linkedAdConfig);
            // The full record is serialized to JSON under contentRecord only when b1() returns a
            // non-empty collection; otherwise the activity receives only the individual id extras.
            if (!CollectionUtils.isEmpty(record.b1())) {
                intent.putExtra("contentRecord", JsonUtil.toJson(record));
            }

            if (1 == record.V0()) {
                intent.putExtra("splash_type", 1);
            }

            AppCookieStore.setGlobalShareData(data);
            if (context instanceof Activity) {
                // 显示广告activity
                ((Activity) context).startActivityForResult(intent, 1);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } catch (Throwable e) {
            Logger.log(3, e);
            Logger.warnFormat("ActivityStarter", "startAdActivity error, %s", e.getClass().getSimpleName());
        }
    }

    public static void parseLinkedAdConfig(Intent intent, LinkedAdConfig linkedAdConfig) {
        Logger.debug("ActivityStarter", "parseLinkedAdConfig");
        // Does nothing when either the intent or the config is null, so a null config leaves the
        // intent without any linked_custom extras.
        if (intent != null && linkedAdConfig != null) {
            intent.putExtra("linked_custom_linked_video_mode", linkedAdConfig.getLinkedVideoMode());
            intent.putExtra("linked_custom_show_id", linkedAdConfig.getShowId());
            intent.putExtra("linked_custom_video_progress", linkedAdConfig.getVideoProgress());
            intent.putExtra("linked_custom_return_ad_direct", linkedAdConfig.getReturnAdDirect());
            intent.putExtra("linked_custom_mute_state", linkedAdConfig.getMuteState());
        }
    }
}
