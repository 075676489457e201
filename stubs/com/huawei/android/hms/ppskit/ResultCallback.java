// Stand-in for the huawei SDK class ResultCallback: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.android.hms.ppskit;

public class ResultCallback {
    /** The kit hands a command's result (api name, code, JSON body) back to the calling SDK. */
    public void onCallResult(String api, int code, String data) {}
}
