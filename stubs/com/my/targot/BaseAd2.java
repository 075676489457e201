// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import ad.core.AdSettingsBase;
import com.my.targot.common.MyTargetActivity;

/** A full-screen ad shown in MyTargetActivity: its listener, and the activity's lifecycle as it reaches the ad. */
public abstract class BaseAd2 {
    public final AdFactory.AdFactoryListener listener;
    public MyTargetActivity activity;
    public boolean resumed;

    public BaseAd2(AdFactory.AdFactoryListener listener) {
        this.listener = listener;
    }

    public boolean onActivityBackPressed() {
        return true;
    }

    public void onActivityCreate(MyTargetActivity activity, Intent intent, FrameLayout layout) {
        this.activity = activity;
    }

    public void onActivityResume() {
        resumed = true;
    }

    public void onActivityPause() {
        resumed = false;
    }

    public void onActivityDestroy() {
        resumed = false;
        activity = null;
    }

    /** Leaving the app for the ad's target ends the ad. */
    public void handleLeaveApplication(AdSettingsBase ad, Context context) {
        dismiss();
    }

    public void dismiss() {
        if (activity != null) activity.finish();
    }
}
