// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mobileads;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.view.View;

import java.util.Map;
import java.util.TreeMap;

/** Drives the loading of a MoPub ad view; here it keeps the view's settings and loads nothing. */
public class AdViewController {
    private String adUnitId;
    private String keywords;
    private String userDataKeywords;
    private Map<String, Object> localExtras = new TreeMap<>();
    private Point requestedAdSize = new Point(0, 0);

    public AdViewController(Context context, MoPubAd adView) {
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public int getAdWidth() { return requestedAdSize.x; }

    public int getAdHeight() { return requestedAdSize.y; }

    public String getKeywords() { return keywords; }

    public void setKeywords(String keywords) { this.keywords = keywords; }

    public String getUserDataKeywords() { return userDataKeywords; }

    public void setUserDataKeywords(String keywords) { this.userDataKeywords = keywords; }

    public Location getLocation() { return null; }

    public Map<String, Object> getLocalExtras() { return new TreeMap<>(localExtras); }

    public void setLocalExtras(Map<String, Object> localExtras) { this.localExtras = new TreeMap<>(localExtras); }

    public void setRequestedAdSize(Point size) { this.requestedAdSize = size; }

    public void loadAd() { }

    public boolean loadFailUrl(MoPubErrorCode errorCode) { return false; }

    public void pauseRefresh() { }

    public void resumeRefresh() { }

    public void setAdContentView(View view) { }
}
