/*
 * Parses a query-style referrer into key/value pairs, split on '&' between pairs and '=' within a
 * pair, decoding the text first when needed. The publisher comes from utm_source, or from the
 * youtubeads marker when that is empty. The sub-publisher comes from utm_campaign.
 */
package com.ixvonex.channel.v1_impl.logic.parser;

import android.text.TextUtils;

import java.util.HashMap;

import channel.install.ChannelReferrers;

import channelutil.NmtpParser;

public class GpParser extends SymbolParser {

    /**
     * Source code that who() returns, fixed at construction so this class can serve more than one
     * referrer source.
     */
    private int who;

    public GpParser(int who) {
        this.who = who;
    }

    @Override
    public int who() {
        return who;
    }

    @Override
    public String getPub() {
        String pub = get(UTM_SOURCE);
        // When utm_source is absent or empty, fall back to the youtubeads entry, which parse adds
        // only when the raw text contains that word. getPub then yields "youtubeads", or null.
        if (TextUtils.isEmpty(pub)) {
            pub = get(YOUTUBEADS);
        }
        return pub;
    }

    @Override
    public String getSubpub() {
        return get(UTM_CAMPAIGN);
    }

    @Override
    public void parse(String source) {
        // Empty input leaves the earlier referrer and map unchanged.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // The raw text is kept before decoding, so getReferrer returns what was received.
        this.referrer = source;
        String decoded = source;
        if (NmtpParser.needsDecode(source)) {
            decoded = NmtpParser.decode(source);
        }
        resultMap = NmtpParser.splitToMap(decoded, FIRST_GP_FLAG, SECOND_FLAG
                , true, ChannelReferrers.getDecoders());
        String youtubeads = "";
        // The check runs on the raw source, not the decoded text. A match stores the key as its
        // own value and creates the map if splitting gave none.
        if (source.contains(YOUTUBEADS)) {
            youtubeads = YOUTUBEADS;
        }
        if (!TextUtils.isEmpty(youtubeads)) {
            if (resultMap == null) {
                resultMap = new HashMap<>();
            }
            resultMap.put(YOUTUBEADS, youtubeads);
        }
    }
}
