// Stand-in for the huawei SDK class a_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.android.hms.ppskit;

public interface a_2 {
    /** The kit hands a command's result (api name, code, JSON body) back to the calling SDK. */
    void onCallResult(String api, int code, String data);
}
