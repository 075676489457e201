/*
 * Handles execute requests by checking the inputs and then queueing work for a slot through km_2.
 * execute derives slotId from content with ae_2.V. A null context or empty content is logged and
 * reported as -1 through ac_2.Code. Otherwise it takes a z_2 from eu_2 for that slot and passes an
 * ae_2.a_2 wrapping the context, task, slot, content and callback to km_2.Code.
 */
package com.huawei.openalliance.ab.jsb;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.ads.ac_2;
import com.huawei.hms.ads.ae_2;
import com.huawei.hms.ads.annotation.AllApi;
import com.huawei.hms.ads.eu_2;
import com.huawei.hms.ads.fj_2;
import com.huawei.hms.ads.km_2;
import com.huawei.hms.ads.z_2;
import com.huawei.openalliance.ab.ipc.RemoteCallResultCallback;

import org.json.JSONException;

@AllApi
public class JsbPlacementProxy implements z_2 {
    /**
     * Set through Code(String); execute does not read it.
     */
    public String a;
    public String b;

    @AllApi
    public JsbPlacementProxy() {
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
    public Object Code(Context context, String content) {
        return null;
    }

    @Override
    @AllApi
    public void execute(Context context, String content, RemoteCallResultCallback<String> callback) throws JSONException {
        String slotId = ae_2.V(content);
        // Unlike the other proxies, an empty slotId is not rejected here, so it is passed on to
        // eu_2 as is.
        if (context == null || TextUtils.isEmpty(content)) {
            fj_2.Z("JsbPlacementProxy", "param is invalid, please check it!");
            ac_2.Code(callback, slotId, -1, null, true);
        } else {
            z_2 task = eu_2.Code().Code(slotId);
            km_2.Code(new ae_2.a_2(context, task, slotId, content, callback));
        }
    }
}
