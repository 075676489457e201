// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ad.core.AdSection2;

/** The full-screen banner's view: a plain frame holding the banner's data. */
public class BannerView2 {
    public final FrameLayout view;
    public final BannerLoadListener listener;
    public AdSection2 data;

    public BannerView2(Context context, BannerLoadListener listener) {
        this.view = new FrameLayout(context);
        this.listener = listener;
    }

    public static BannerView2 create(Context context, BannerLoadListener listener) {
        return new BannerView2(context, listener);
    }

    public void setData(AdSection2 data) {
        this.data = data;
    }

    public View getView() {
        return view;
    }

    /** The placeholder banner has no close button of its own. */
    public View getCloseButton() {
        return null;
    }
}
