/*
 * Tracks whether the app has gone to the background by listening to activity lifecycle callbacks.
 * It pushes each change to every registered AdView and to an optional listener. Pausing an
 * activity checks both the process importance and the window focus of started, visible ad views;
 * resuming always marks the app as foreground. A change is acted on only when the flag actually
 * differs, and it is dispatched only between start() and stop(). register() must be given the
 * Application, or no callbacks arrive.
 */
package app.visibility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import adsession.AdView;

public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    @SuppressLint({"StaticFieldLeak"})
    public static ForegroundMonitor instance = new ForegroundMonitor();
    public boolean inBackground;
    public ForegroundListener listener;
    public boolean started;

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    public static ForegroundMonitor getInstance() {
        return instance;
    }

    public void register(Context context) {
        // Any other Context type is ignored, so this object is never registered and receives no
        // lifecycle events.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void setListener(ForegroundListener foregroundListener) {
        this.listener = foregroundListener;
    }

    public final void updateBackground(boolean background) {
        if (this.inBackground != background) {
            this.inBackground = background;
            // Before start() the flag still changes, but nothing is notified, and start() then
            // resets the flag to foreground.
            if (this.started) {
                dispatchVisibility();
                ForegroundListener foregroundListener = this.listener;
                if (foregroundListener != null) {
                    foregroundListener.onForegroundChanged(!background);
                }
            }
        }
    }

    public void start() {
        this.started = true;
        // start() always begins in the foreground and pushes that state to all registered views
        // immediately.
        this.inBackground = false;
        dispatchVisibility();
    }

    public void stop() {
        this.started = false;
        this.inBackground = false;
        // stop() drops the listener, so the listener must be set again before the next start().
        this.listener = null;
    }

    public ActivityManager.RunningAppProcessInfo getProcessInfo() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in the importance of the current process.
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo;
    }

    public final void dispatchVisibility() {
        boolean foreground = !this.inBackground;
        for (AdView adView : ViewTracker.getInstance().getRegistered()) {
            adView.getStatePublisher().setForeground(foreground);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        boolean notForeground = getProcessInfo().importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        boolean noWindowFocus = true;
        for (AdView adView : ViewTracker.getInstance().getVisible()) {
            if (adView.isStarted()) {
                View view = adView.getView();
                if (view != null) {
                    // Any started, visible view whose window still has focus keeps the app counted
                    // as foreground. Views without a View are skipped, and an empty list leaves
                    // noWindowFocus true.
                    noWindowFocus = noWindowFocus && !view.hasWindowFocus();
                }
            }
        }
        // Both conditions must hold. For example, if the importance is not foreground but one ad
        // window is focused, false is passed and the state stays foreground.
        updateBackground(notForeground && noWindowFocus);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        updateBackground(false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
