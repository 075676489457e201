/*
 * Single-method callback receiving a call name and its CallResult.
 */
package com.huawei.openalliance.ab.ipc;

import com.huawei.hms.ads.annotation.AllApi;

@AllApi
public interface RemoteCallResultCallback<T> {
    void onRemoteCallResult(String callName, CallResult<T> result);
}
