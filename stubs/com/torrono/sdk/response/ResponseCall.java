// Stand-in for the torrono SDK class ResponseCall: a plain placeholder with only the members the bundled SDK copies call.
// It hands an HTTP result or failure to the listener on the main thread.
package com.torrono.sdk.response;

import android.content.Context;
import android.os.Handler;

public class ResponseCall<T> {
    private final Handler handler;
    private final StringCallbackListener listener;

    public ResponseCall(Context context, StringCallbackListener listener) {
        this.handler = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    public void doSuccess(CharSequence result) {
        if (listener != null) handler.post(() -> listener.onSuccess(result.toString()));
    }

    public void doFail(Exception e) {
        if (listener != null) handler.post(() -> listener.onError(e));
    }
}
