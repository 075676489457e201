/*
 * Callback type through which one ContentRecord result is handed back to the caller.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

public interface ContentRecordResultCallback {
    void onResult(ContentRecord contentRecord);
}
