// Stand-in for the huawei SDK class PPSRoundImageView: a plain image view (no rounding) with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.views;

public class PPSRoundImageView extends android.widget.ImageView {
    public PPSRoundImageView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
