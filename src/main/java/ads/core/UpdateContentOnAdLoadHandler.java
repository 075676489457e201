/*
 * Updates a stored content record with display data sent by a client. The request JSON is parsed
 * into AdContentData. The record is looked up by package name and content id, and three values
 * from the request are copied onto it. Only the columns listed in updateFields are written back,
 * then the record is synced. A reply goes out whether or not a record was found.
 */
package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import ads.db.AdDbHelper;
import app.util3.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class UpdateContentOnAdLoadHandler extends AdSlotBase {

    public UpdateContentOnAdLoadHandler() {
        super("updateContentOnAdLoad");
    }

    @Override
    public void execute(Context context, String pkgName, String requestId, String request, a_2 callback)
            throws JSONException {
        AdContentData contentData = JsonUtil.fromJson(request, AdContentData.class);
        // Limits the update to these three columns, so every other stored column keeps its value.
        List<String> updateFields = new ArrayList<String>();
        updateFields.add("priority");
        updateFields.add("lastShowTime");
        updateFields.add("displayCount");
        ContentDao mDao = AdDbHelper.getContentDao(context);
        // When no record exists for this package and content, nothing is updated and the reply is
        // sent at once.
        ContentRecord contentRecord = mDao.query(pkgName, contentData.u());
        if (contentRecord == null) {
            reply(callback);
            return;
        }
        contentRecord.L1(contentData.E());
        contentRecord.x0(contentData.w());
        contentRecord.E1(contentData.z());
        // The row to update is chosen by the record's own h() value.
        mDao.update(contentRecord, updateFields, contentRecord.h());
        // Sync runs only after a successful lookup and update, never for a missing record.
        mDao.syncRecord(pkgName, contentRecord.i(), contentRecord.U1());
        reply(callback);
    }
}
