/*
 * Parses a channel string of backtick-separated key=value pairs, decoding it first when needed. It
 * reports pub and subpub from the result under the ZIP source code.
 */
package com.ixvonex.channel.v1_impl.logic.parser;

import android.text.TextUtils;

import channel.install.ChannelReferrers;

import channelutil.NmtpParser;

public class ZipParser extends SymbolParser {

    @Override
    public int who() {
        return WHO_ZIP;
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
        if (NmtpParser.needsDecode(source)) {
            source = NmtpParser.decode(source);
        }
        // The NMTP: marker is removed before splitting so it does not end up inside the first key.
        if (source.startsWith(NMTP)) {
            source = source.replace(NMTP, "");
        }
        resultMap = NmtpParser.splitToMap(source, FIRST_ZIP_FLAG, SECOND_FLAG, true, ChannelReferrers.getDecoders());
    }
}
