// Stand-in for the MoPub native ads SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.nativeads;

import android.view.View;

public class FacebookAdRenderer implements MoPubAdRenderer {
    private final FacebookViewBinder viewBinder;

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public FacebookViewBinder getViewBinder() { return viewBinder; }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    public static class FacebookViewBinder {
        public boolean onlyButtonClick;
        public int layoutId, titleId, textId, mediaViewId, adIconViewId, adChoicesRelativeLayoutId, advertiserNameId, callToActionId;

        public static class Builder {
            private final FacebookViewBinder binder = new FacebookViewBinder();

            public Builder(int layoutId) { binder.layoutId = layoutId; }

            public Builder titleId(int id) { binder.titleId = id; return this; }

            public Builder textId(int id) { binder.textId = id; return this; }

            public Builder mediaViewId(int id) { binder.mediaViewId = id; return this; }

            public Builder adIconViewId(int id) { binder.adIconViewId = id; return this; }

            public Builder adChoicesRelativeLayoutId(int id) { binder.adChoicesRelativeLayoutId = id; return this; }

            public Builder advertiserNameId(int id) { binder.advertiserNameId = id; return this; }

            public Builder callToActionId(int id) { binder.callToActionId = id; return this; }

            public FacebookViewBinder build() { return binder; }
        }
    }
}
