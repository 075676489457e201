package com.huawei.openalliance.ab.jsb;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.ads.ac_2;
import com.huawei.hms.ads.ae_2;
import com.huawei.hms.ads.annotation.AllApi;
import com.huawei.hms.ads.ez_2;
import com.huawei.hms.ads.fj_2;
import com.huawei.hms.ads.km_2;
import com.huawei.hms.ads.z_2;
import com.huawei.openalliance.ab.ipc.RemoteCallResultCallback;

import org.json.JSONException;

/**
 * Handles execute requests for one slot by checking the inputs and then queueing work through
 * km_2. execute derives slotId from content with ae_2.V. On a null context, or on empty content or
 * slotId, it logs and reports -1 through ac_2.Code, passing slotId as is. Otherwise it takes a z_2
 * from ez_2 for that slot, hands it field a, and passes an ae_2.a_2 wrapping the context, task,
 * slot, content and callback to km_2.Code.
 */
@AllApi
public class JsbRewardProxy implements z_2 {
    /**
     * Set through Code(String); execute passes it to the z_2 obtained for the slot before
     * queueing.
     */
    public String a;
    /**
     * Set through V(String); execute does not read it.
     */
    public String b;

    @AllApi
    public JsbRewardProxy() {
    }

    @Override
    public Object Code(Context context, String content) {
        return null;
    }

    @Override
    public km_2.a_2 Code() {
        return km_2.a_2.IO;
    }

    @Override
    public void Code(String value) {
        this.a = value;
    }

    @Override
    public void V(String value) {
        this.b = value;
    }

    @Override
    @AllApi
    public void execute(Context context, String content, RemoteCallResultCallback<String> callback) throws JSONException {
        String slotId = ae_2.V(content);
        if (context == null || TextUtils.isEmpty(content) || TextUtils.isEmpty(slotId)) {
            fj_2.Z("JsbRewardProxy", "param is invalid, please check it!");
            ac_2.Code(callback, slotId, -1, null, true);
        } else {
            z_2 task = ez_2.Code().Code(slotId);
            task.Code(this.a);
            km_2.Code(new ae_2.a_2(context, task, slotId, content, callback));
        }
    }
}
