/*
 * Shows a GifDrawable and gives it the PlayCallback held at that moment; set the callback before
 * the drawable, because a later callback is not passed to a drawable already shown.
 */
package com.huawei.openalliance.ab.views;

import android.content.Context;
import android.widget.ImageView;

import com.huawei.hms.ads.GifDrawable;
import com.huawei.hms.ads.PlayCallback;

public class GifPlayView extends ImageView {

    public PlayCallback playCallback;

    public GifPlayView(Context context) {
        super(context);
    }

    public void setGifDrawable(GifDrawable gifDrawable) {
        gifDrawable.setPlayCallback(this.playCallback);
        setImageDrawable(gifDrawable);
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }
}
