/*
 * Runnable that, when run, delivers one install result, a success flag and a result code, to a
 * remote InstallCallback.
 */
package ads.core;

import android.os.RemoteException;

import ads.remote.InstallCallback;

/**
 * install callback
 */
public class InstallCallbackRunner implements Runnable {
    public InstallCallback callback;

    public int resultCode;

    public boolean success;

    public InstallCallbackRunner(InstallCallback callback, boolean success, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
        this.success = success;
    }

    @Override
    public void run() {
        try {
            Logger.info("InstallCallbackRunner", "callback install result:" + success);
            callback.onInstallResult(success, resultCode);
        } catch (RemoteException err) {
            Logger.warn("InstallCallbackRunner", "callback error, result:" + success);
        }

    }
}
