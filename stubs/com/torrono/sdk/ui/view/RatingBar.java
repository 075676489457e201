// Stand-in for the torrono SDK class RatingBar (not in the repo): the ad's star rating view, with only
// the members the bundled SDK copies call; it keeps the rating and draws nothing.
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RatingBar extends View {
    public float star;

    public RatingBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setStar(float star) { this.star = star; }
}
