/*
 * Reduces an ad content response plus a local record lookup to one integer result code, and hands
 * records to a ReportSender on a background executor. resolveResultCode returns -1 for no
 * response, 20000 plus the status for a failed status, 200 when a record is present, and otherwise
 * 30000 plus the reason from validateRecord.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import app.util3.AsyncExecutor;
import app.util3.CollectionUtils;

import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import java.util.List;

public class AdResultChecker {
    /**
     * Example: status 500 gives 20500; a successful status with no record and an empty requestId
     * gives 30004.
     */
    public static int resolveResultCode(AdContentRsp response, ContentRecord record, String requestId, int orientation, long timestamp, List<ContentRecord> records) {
        if (response == null) {
            return -1;
        }

        // Server failures are reported as 2xxxx, missing local content as 3xxxx
        if (!isSuccessStatus(response.a())) {
            return 20000 + response.a();
        }

        if (record == null) {
            return 30000 + validateRecord(requestId, orientation, timestamp, records);
        } else {
            return 200;
        }
    }

    // Returns a reason code describing why the matching record cannot be used
    public static int validateRecord(String id, int orientation, long currentTime, List<ContentRecord> records) {
        if (TextUtils.isEmpty(id)) {
            return 4;
        }

        ContentRecord matched = null;
        // Takes the first non-null record whose h() equals id; later duplicates are ignored.
        if (!CollectionUtils.isEmpty(records)) {
            for (ContentRecord r : records) {
                if (r != null && id.equals(r.h())) {
                    matched = r;
                    break;
                }
            }
        }

        if (matched != null) {
            int width = matched.g2();
            int height = matched.d2();
            // Orientation is tested before the time window, so a record failing both reports 2 or
            // 3. Example: width 1080, height 1920, B2() not 12, orientation 1 gives 3.
            if (orientation == 0 && (matched.B2() == 12 || height <= width)) {
                return 2;
            } else if (orientation == 1 && (matched.B2() != 12 && height > width)) {
                return 3;
            } else if (currentTime < matched.a2() || currentTime > matched.X1()) {
                return 1;
            } else if (matched.x1() == 0) {
                return 5;
            }
        }
        // Reached both when nothing matched and when a match passed every check; orientations
        // other than 0 and 1 skip the two orientation tests.
        return 6;
    }

    /**
     * Returns at once; the record is processed later on AsyncExecutor using the captured context.
     */
    static public void dispatchRecord(final Context context, final ContentRecord record) {
        AsyncExecutor.executeCal(new Runnable() {
            @Override
            public void run() {
                new ReportSender(context).processRecord(record);
            }
        });
    }

    public static boolean isSuccessStatus(int statusCode) {
        // Any 2xx except 204 counts as success, so a 204 becomes 20204 in resolveResultCode.
        if (statusCode >= 200 && statusCode < 300 && statusCode != 204) {
            return true;
        }
        return false;
    }
}
