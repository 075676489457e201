package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiReqConfigCmd extends ConfigSyncTask {

    public ApiReqConfigCmd() {
        super("apiReqConfig");
    }

    /**
     * Here requestId carries a JSON object. The caller package and slot id are taken from it;
     * missing keys become empty strings. Invalid JSON throws JSONException.
     */
    @Override
    public void handleRequest(Context context, String adReq, String innerSlot, String requestId, a_2 callback) throws JSONException {
        JSONObject jsonObject = new JSONObject(requestId);
        requestId = jsonObject.optString("caller_package_name");
        super.handleRequest(context, requestId, innerSlot, jsonObject.optString("slotid"), callback);
    }

    @Override
    public String getTag() {
        return "CmdApiReqSdkConfig";
    }

}
