/*
 * Abstract base for full-screen ad views that only forwards the three-argument constructor to
 * BaseAdView.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Abstract base for full-screen ad views.
 */
public abstract class FullBaseView extends BaseAdView {

    public FullBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
