package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

public interface ContentRecordCallback2 {
    void onResult(ContentRecord contentRecord);
}
