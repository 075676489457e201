/*
 * A base class for referrer sources that feed a GpParser. Subclasses fetch a referrer string in
 * init and call initParser, and the getters read fields from the resulting parser. start stores
 * the callback before calling init, so a result dispatched during init can reach it. Every getter
 * returns null until initParser has run.
 */
package com.ixvonex.channel.v1_impl.logic;

import android.text.TextUtils;

import com.ixvonex.channel.v1_impl.logic.i.IReferrer;
import com.ixvonex.channel.v1_impl.logic.parser.GpParser;

import protocol.ReferrerCallback;

public abstract class AbstractGpReferrer implements IReferrer {
    public ReferrerCallback dispatcher = null;
    public GpParser parser = null;

    public abstract void init();

    /**
     * Replaces any earlier parser; in the shown subclasses, sourceId is their who() value.
     */
    public void initParser(int sourceId, String src) {
        this.parser = new GpParser(sourceId);
        this.parser.parse(src);
    }

    @Override
    public String get(String k) {
        if (this.parser != null) {
            return this.parser.get(k);
        }
        return null;
    }

    @Override
    public String getReferrer() {
        if (this.parser != null) {
            return this.parser.getReferrer();
        }
        return null;
    }

    @Override
    public String getPub() {
        if (this.parser != null) {
            // The publisher falls back to the youtubeads value when utm_source is missing or
            // empty; for example, a referrer holding only youtubeads=x yields x.
            String s_utm_source = this.parser.get("utm_source");
            if (TextUtils.isEmpty(s_utm_source)) {
                return this.parser.get("youtubeads");
            }
            return s_utm_source;
        }
        return null;
    }

    @Override
    public String getSubpub() {
        if (this.parser != null) {
            return this.parser.get("utm_campaign");
        }
        return null;
    }

    @Override
    public void start(ReferrerCallback cb) {
        this.dispatcher = cb;
        init();
    }
}
