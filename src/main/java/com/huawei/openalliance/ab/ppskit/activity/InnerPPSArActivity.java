/*
 * Activity variant that takes the caller's package name from the launching intent's
 * "caller_package_name" extra and logs under its own tag.
 */
package com.huawei.openalliance.ab.ppskit.activity;

import android.content.Intent;

import ads.core.Logger;

public class InnerPPSArActivity extends PPSArActivity {
    @Override
    public String getLogTag() {
        return "InnerPPSArActivity";
    }

    @Override
    public String getCallerPackageName() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // A missing extra yields null, which is returned as is; only a null intent or a
                // thrown exception falls back to the parent's lookup.
                return intent.getStringExtra("caller_package_name");
            }
        } catch (ClassCastException ex) {
            Logger.warn(getLogTag(), "get caller error:" + ex.getClass().getSimpleName());
        } catch (Throwable ex) {
            Logger.warn(getLogTag(), "get caller error:" + ex.getClass().getSimpleName());
        }
        return super.getCallerPackageName();
    }
}
