// Stand-in for the huawei SDK class PPSRoundImageView: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.views;

public class PPSRoundImageView {
    public <R> R setImageDrawable(android.graphics.drawable.Drawable a0) { return null; }
}
