// Stand-in for the huawei SDK class AutoScaleSizeRelativeLayout: a plain relative layout (no auto scaling) with only
// the members the bundled SDK copies call.
package com.huawei.openalliance.ab.views;

public class AutoScaleSizeRelativeLayout extends android.widget.RelativeLayout {
    public AutoScaleSizeRelativeLayout(android.content.Context a0, android.util.AttributeSet a1) { super(a0, a1); }
}
