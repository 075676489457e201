// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target), the companion-banner view that
// its bundled copy binds; the source is not in the repo: a plain placeholder with only the members
// the copy calls.
package com.my.targot;

import android.view.View;

import ad.core.CompanionBanner;

public interface BannerView {
    View getView();

    void setBanner(CompanionBanner banner);

    void setListener(BannerListener listener);

    interface BannerListener {
        void onPlayingChanged(boolean playing);
    }
}
