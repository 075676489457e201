// Stand-in for the AppLovin MAX SDK (MaxNativeAdViewBinder): the ids of the views an ad binds into.
package com.applovim.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdViewBinder {
    final View mainView;
    final int titleTextViewId;

    MaxNativeAdViewBinder(Builder b) {
        mainView = b.mainView;
        titleTextViewId = b.titleTextViewId;
    }

    public static class Builder {
        private final View mainView;
        private int titleTextViewId;

        public Builder(View mainView) { this.mainView = mainView; }
        public Builder setMediaContentFrameLayoutId(int id) { return this; }
        public Builder setTitleTextViewId(int id) { titleTextViewId = id; return this; }
        public Builder setBodyTextViewId(int id) { return this; }
        public Builder setIconImageViewId(int id) { return this; }
        public Builder setOptionsContentViewGroupId(int id) { return this; }
        public Builder setCallToActionButtonId(int id) { return this; }
        public MaxNativeAdViewBinder build() { return new MaxNativeAdViewBinder(this); }
    }
}
