/*
 * Parses a JSON channel block into a map under the WALLE source code, reading publisher and
 * sub-publisher from the pub and subpub entries.
 */
package com.ixvonex.channel.v1_impl.logic.parser;

import android.text.TextUtils;

import channel.install.ChannelReferrers;

import channelutil.NmtpParser;

public class WalleParser extends SymbolParser {

    @Override
    public int who() {
        return WHO_WALLE;
    }

    @Override
    public String getPub() {
        return get(PUB);
    }

    @Override
    public String getSubpub() {
        return get(SUBPUB);
    }

    @Override
    public void parse(String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        this.referrer = source;
        // Text not wrapped in braces is decoded before JSON parsing. referrer still holds the text
        // as received.
        if (!source.startsWith("{") || !source.endsWith("}")) {
            source = NmtpParser.decode(source);
        }
        resultMap = NmtpParser.jsonToMap(source, true, ChannelReferrers.getDecoders());
    }
}
