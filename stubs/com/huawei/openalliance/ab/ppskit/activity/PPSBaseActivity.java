// Stand-in for the huawei SDK class PPSBaseActivity (the kit's screen base): a plain placeholder with only the members the bundled SDK copies call.
// It builds its content view when created.
package com.huawei.openalliance.ab.ppskit.activity;

public abstract class PPSBaseActivity extends android.app.Activity {
    public android.view.View contentView;

    public abstract void initContentView();

    public abstract String getLogTag();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
    }
}
