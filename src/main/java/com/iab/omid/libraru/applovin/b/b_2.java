/*
 * Tracks whether the app has gone to the background from activity start and stop callbacks. While
 * started, it pushes each change to the state publisher of every session in the a_2 registry's
 * full list, and to one listener. b() starts it and treats the app as in the foreground; c() stops
 * it and drops the listener. Callbacks keep arriving after c() because it never unregisters, but
 * they then only update the flag.
 */
package com.iab.omid.libraru.applovin.b;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.Iterator;

public class b_2 implements Application.ActivityLifecycleCallbacks {
    @SuppressLint({"StaticFieldLeak"})
    private static b_2 a = new b_2();
    /**
     * True while the app is judged to be in the background.
     */
    private boolean c;
    private a_2 d;
    /**
     * Set by b() and cleared by c(); it gates all notifications.
     */
    private boolean b;

    public interface a_2 {
        void a(boolean foreground);
    }

    private b_2() {
    }

    public static b_2 a() {
        return a;
    }

    /**
     * Does nothing unless the state changes, so repeated activity starts send one notification;
     * the listener receives the inverse, foreground value.
     */
    private void a(boolean inBackground) {
        if (this.c != inBackground) {
            this.c = inBackground;
            if (this.b) {
                e();
                a_2 listener = this.d;
                if (listener != null) {
                    listener.a(!inBackground);
                }
            }
        }
    }

    private void e() {
        boolean foreground = !this.c;
        // Uses b(), the list of every registered session, not only the active ones.
        Iterator<com.iab.omid.libraru.applovin.adsession.a_2> it = com.iab.omid.libraru.applovin.b.a_2.a().b().iterator();
        while (it.hasNext()) {
            it.next().getAdSessionStatePublisher().a(foreground);
        }
    }

    /**
     * Other contexts, such as an Activity, are ignored and no callbacks are registered.
     */
    public void a(Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void a(a_2 listener) {
        this.d = listener;
    }

    public void b() {
        this.b = true;
        this.c = false;
        e();
    }

    public void c() {
        this.b = false;
        this.c = false;
        this.d = null;
    }

    /**
     * Fills a new RunningAppProcessInfo with this process's state through getMyMemoryState.
     */
    public ActivityManager.RunningAppProcessInfo d() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        a(false);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        // 100 is the foreground process importance
        boolean notForeground = d().importance != 100;
        // The app counts as in the background only if the process is not in the foreground and no
        // active session whose f() returns true has a view with window focus. For example,
        // importance 100 or one focused view keeps the app in the foreground.
        Iterator<com.iab.omid.libraru.applovin.adsession.a_2> it = com.iab.omid.libraru.applovin.b.a_2.a().c().iterator();
        boolean noFocusedView = true;
        while (it.hasNext()) {
            com.iab.omid.libraru.applovin.adsession.a_2 next = it.next();
            if (next.f()) {
                View view = next.e();
                if (view != null && view.hasWindowFocus()) {
                    noFocusedView = false;
                }
            }
        }
        a(notForeground && noFocusedView);
    }
}
