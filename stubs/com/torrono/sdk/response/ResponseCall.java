// Stand-in for the flat-ads SDK's ResponseCall (its source is not in the repo): delivers a reply or a
// failure to the listener on the main thread.
package com.torrono.sdk.response;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ResponseCall<T> {
    private final StringCallbackListener listener;

    public ResponseCall(Context context, StringCallbackListener listener) { this.listener = listener; }

    public void doSuccess(CharSequence body) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(body.toString()));
    }

    public void doFail(Exception e) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(e));
    }
}
