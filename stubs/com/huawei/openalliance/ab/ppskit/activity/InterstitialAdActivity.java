// Stand-in for the huawei SDK class InterstitialAdActivity: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.activity;

public class InterstitialAdActivity extends android.app.Activity {
    public java.lang.String getCallerPackageName() { return null; }
    public java.lang.String getLogTag() { return null; }
}
