// Stand-in for the huawei SDK class GifDrawable (not in the repo): a drawable that draws nothing and
// keeps the play callback it is given.
package com.huawei.hms.ads;

public class GifDrawable extends android.graphics.drawable.ColorDrawable {
    private PlayCallback playCallback;

    public void setPlayCallback(PlayCallback callback) { playCallback = callback; }
}
