// Stand-in for the huawei SDK class AutoScaleSizeRelativeLayout: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.views;

public class AutoScaleSizeRelativeLayout {
    public AutoScaleSizeRelativeLayout() {}
    public AutoScaleSizeRelativeLayout(android.content.Context a0, android.util.AttributeSet a1) {}
}
