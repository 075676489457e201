// Stand-in for the huawei SDK class PPSBaseActivity: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.activity;

public class PPSBaseActivity extends android.app.Activity {
    public Object contentView;
}
