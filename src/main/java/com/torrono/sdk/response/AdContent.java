/*
 * Holds one ad as returned by the server, mapped from JSON by Gson through the @SerializedName
 * keys, while fields without one use their own names. It is Serializable so it can travel in
 * Intent extras. Small helpers read the action, deep link, closable flag, link type and first
 * image, so callers need not compare raw strings. The parsed VAST structure is transient and is
 * dropped whenever the object is serialized or converted to JSON.
 */
package com.torrono.sdk.response;

import android.text.TextUtils;

import app.adutil.ListUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vast.VastStruct;

public class AdContent implements Serializable {

    @SerializedName("req_id")
    public String reqId;

    @SerializedName("imp_id")
    public String impId;

    @SerializedName("website_id")
    public String websiteId;

    @SerializedName("ad_type")
    public String adType;

    @SerializedName("creative_id")
    public String creativeId;

    @SerializedName("advertiser_name")
    public String advertiserName;

    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_category")
    public String appCategory;
    @SerializedName("app_icon")
    public String appIcon;
    @SerializedName("app_bundle")
    public String appBundle;
    @SerializedName("app_size")
    public String appSize;

    @SerializedName("is_mute")
    public int isMute;
    public String html;

    @SerializedName("is_cta")
    public int isCta;
    public String title;
    public String desc;
    public String link;

    public Image icon;
    @SerializedName("more_icon")
    public List<Image> moreIcon;
    public List<Image> image;
    public int priority;

    /**
     * Raw VAST document from the "xml" key; private and read only through getVast().
     */
    @SerializedName("xml")
    private String vast;

    public String duration;
    @SerializedName("skip_after")
    public int skipAfter;

    /**
     * Starts as an empty Video, so it stays non-null when the JSON has no video key at all.
     */
    public Video video = new Video();

    @SerializedName("show_type")
    public String showType;

    /**
     * Transient, so it comes back null after each pass through Intent extras or Gson.
     */
    public transient VastStruct mVastStruct;

    @SerializedName("deep_link")
    public String deepLink;
    @SerializedName("win_nurl")
    public String winNurl;
    @SerializedName("link_type")
    public String linkType;

    @SerializedName("imp_trackers")
    public List<String> impTrackers;
    @SerializedName("click_trackers")
    public List<String> clickTrackers;

    public int closable;

    public String platform;

    @SerializedName("ad_btn")
    public String adBtn;

    @SerializedName("reward_info")
    public Reward rewardInfo;

    @SerializedName("bid_price")
    public float bidPrice;

    @SerializedName("app_ver")
    public String appVer;

    @SerializedName("refresh_time")
    public int refreshTime;

    public float rating;

    public int showtimes;

    public long start = 0;

    @SerializedName("campaign_id")
    public String campaignId;

    public String ctaDesc;

    public String action;


    public String proxyUrl;
    public boolean isBidding;

    public boolean AdImpressed;
    public boolean clickAd;
    public boolean isLoad;

    // unit id
    public String unitid;

    // refresh interval
    public String refreshInterval;

    public boolean isLandscape;

    /**
     * Case-insensitive match, so "Market" and "MARKET" also qualify; a null or empty action gives
     * false.
     */
    public boolean isGpMarketAction() {
        return !TextUtils.isEmpty(action) && "market".equalsIgnoreCase(action);
    }

    public boolean isApkAction() {
        return !TextUtils.isEmpty(action) && "apk".equalsIgnoreCase(action);
    }

    public boolean isBrowserAction() {
        return !TextUtils.isEmpty(action) && "browser".equalsIgnoreCase(action);
    }

    /**
     * True for any non-empty deep link, whatever the action field says.
     */
    public boolean isDeepLinkAction() {
        return !TextUtils.isEmpty(deepLink);
    }

    /**
     * Only the value 1 counts; 0, 2 or any other number means not closable.
     */
    public boolean isClosable() {
        return closable == 1;
    }

    @SerializedName("more_app_tagid")
    public String moreAppTagId;


    /**
     * Exact, case-sensitive match on two link types; a null link type gives false.
     */
    public boolean is302Link() {
        if (linkType == null) {
            return false;
        }

        return linkType.equals("market_gp_302")
                || linkType.equals("deeplink_302");
    }

    /**
     * Returns the first image's url, or an empty string when ListUtils reports the list empty; the
     * url of a present first image may itself be null.
     */
    public String getFirstImageUrl() {
        String url = "";
        if (!ListUtils.isEmpty(image)) {
            url = image.get(0).url;
        }
        return url;
    }

    /**
     * @return Returns xml vast type
     */
    public String getVast() {
        return  vast;
    }

}
