// Stand-in for the flat-ads SDK's click handler (not in the repo): opens the ad's deep link, else its
// link, with the system's viewer.
package com.torrono.sdk.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torrono.sdk.response.AdContent;

public class ClickHandler {
    private final Context context;

    public ClickHandler(Context context, String target, String adType) { this.context = context; }

    public void handle(AdContent ad, boolean interactive) {
        String url = TextUtils.isEmpty(ad.deepLink) ? ad.link : ad.deepLink;
        if (TextUtils.isEmpty(url)) return;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException ignored) {
            // nothing on the device opens it
        }
    }
}
