/*
 * Common contract for every channel source: who identifies the source, and get looks up a parsed
 * value. getPub, getSubpub and getReferrer give the publisher, sub-publisher and raw text. The
 * constants are separators, markers and keys shared by the parsers.
 */
package com.ixvonex.channel.v1_interface;

import com.ixvonex.modularization.IKeepAutoService;

public interface IFetcher extends IKeepAutoService {
    /**
     * '&' separates pairs in Google Play style text, '`' separates pairs in ZIP text, and '='
     * splits key from value.
     */
    char SECOND_FLAG = '=';
    char FIRST_GP_FLAG = '&';
    char FIRST_ZIP_FLAG = '`';
    char DOUB_FLAG = '?';

    String NMTP = "NMTP:";
    String NOT_SET = "(not set)";
    String UNKNOWN = "UNKNOWN";
    String DEFAULT = "DEFAULT";
    String GOOGLE_PLAY = "google-play";

    String PUB = "pub";
    String SUBPUB = "subpub";
    String UTM_CAMPAIGN = "utm_campaign";
    String UTM_CONTENT = "utm_content";
    String UTM_MEDIUM = "utm_medium";
    String UTM_SOURCE = "utm_source";
    String UTM_TERM = "utm_term";
    String YOUTUBEADS = "youtubeads";

    String DEEPID = "deepid";
    String CLICKID = "clickid";
    String REFERRER = "referrer";

    /**
     * Source codes returned by who(). The values are distinct, so callers can tell sources apart
     * by number.
     */
    int WHO_ZIP = 60000;
    int WHO_WALLE = 60001;
    int WHO_GP_REFERRER = 60002;
    int WHO_HW_INSTALL_REFERRER = 60004;
    int WHO_GP_INSTALL_REFERRER = 60003;
    int WHO_AF = 60005;
    int WHO_KOCHAVA = 60006;
    int WHO_ADJUST = 60007;
    int WHO_DSP = 60008;

    int who();

    String get(String key);

    String getPub();

    String getSubpub();

    String getReferrer();

}
