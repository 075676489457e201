// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot;

import android.content.Context;
import android.view.View;

import ad.core.AdSettingsBase;

/** What a banner view tells its ad. */
public interface BannerLoadListener {
    void onBannerClose();

    void onLeaveApplication(AdSettingsBase ad, Context context);

    void onBannerShow(AdSettingsBase ad, View view);

    void onAdClick(AdSettingsBase ad, String url, Context context);
}
