/*
 * Runs a lookup on its own thread: three InstallSourceProvider sources are tried in order, and the
 * result is handed to a listener on the main thread. The result is the first non-empty value, or
 * whatever the last source returned.
 */
package com.ixvonex.activation_impl.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import util.date.AppContextHolder;
import util.date.InstallSourceProvider;

public class GaidFetcherThread extends Thread {
    public GaidFetcherListener listener;

    /**
     * Holds the last source's result when no source yields a value, so it may be null or empty.
     */
    public String gaid = null;

    /**
     * Bound to the main looper, so the listener always runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    public GaidFetcherThread() {
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public void setListener(GaidFetcherListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();

        // try each source in turn until one yields a value
        gaid = InstallSourceProvider.fromSecureSetting(getContext());
        if (TextUtils.isEmpty(gaid)) {
            gaid = InstallSourceProvider.fromGlobalSetting(getContext());
        }
        if (TextUtils.isEmpty(gaid)) {
            gaid = InstallSourceProvider.fromOaidSetting(getContext());
        }

        // The result is delivered through onGaidFetched even when every source came back empty.
        // The listener field is read only when the posted task runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGaidFetched(gaid);
                }
            }
        });
    }

    /**
     * run reports only through onGaidFetched.
     */
    public interface GaidFetcherListener {
        void onGaidFetched(String gaid);

        void onGaidFailed();
    }
}
