/*
 * WebView whose scroll position is forced back to the origin after every scroll change, so its
 * content cannot be scrolled away.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdWebView extends WebView {

    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // keep the content pinned at the origin
        scrollTo(0, 0);
    }

}
