/*
 * Registers the "reqConfig" command with the config sync base and reports type 1 with its own log
 * tag; request handling is passed unchanged to the parent.
 */
package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.a_2;

import org.json.JSONException;

public class ReqConfigCommand extends ConfigSyncTask {
    public ReqConfigCommand() {
        super("reqConfig");
    }

    @Override
    public void handleRequest(Context context, String pkgName, String uid, String jsonReq, a_2 callback)
            throws JSONException {
        super.handleRequest(context, pkgName, uid, jsonReq, callback);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getTag() {
        return "CmdReqSdkConfig";
    }
}
