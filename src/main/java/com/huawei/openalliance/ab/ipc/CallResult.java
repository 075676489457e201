/*
 * Generic holder for the outcome of a call: an int code, a message and a typed data payload, each
 * with its own getter and setter.
 */
package com.huawei.openalliance.ab.ipc;

import com.huawei.hms.ads.annotation.AllApi;
import com.huawei.openalliance.ab.annotations.DataKeep;

@DataKeep
@AllApi
public class CallResult<T> {
    /**
     * Starts at -1, so a result whose code was never set reads as -1.
     */
    private int code = -1;
    private String msg;
    private T data;

    public CallResult() {
    }

    @AllApi
    public int getCode() {
        return this.code;
    }

    @AllApi
    public void setCode(int code) {
        this.code = code;
    }

    @AllApi
    public T getData() {
        return this.data;
    }

    @AllApi
    public void setData(T data) {
        this.data = data;
    }

    @AllApi
    public String getMsg() {
        return this.msg;
    }

    @AllApi
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
