// Stand-in for the torrono SDK class StringCallbackListener: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.response;

public class StringCallbackListener {
    public void onError(java.lang.Exception a0) { }
    public void onSuccess(java.lang.String a0) { }
}
