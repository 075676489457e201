/*
 * Reads channel data from the APK's zip comment and caches the raw comment in ChannelStore under
 * KEY_V1_INTACT_INFO. start stores the callback and then runs init. A cached comment is parsed
 * without dispatching, while a comment read from the APK for the first time is cached, parsed and
 * dispatched. The getters return null until a comment is parsed, except getReferrer, which returns
 * the raw comment field.
 */
package com.ixvonex.channel.v1_impl.logic;

import android.text.TextUtils;

import com.ixvonex.channel.v1_impl.logic.i.IParser;
import com.ixvonex.channel.v1_impl.logic.i.IReferrer;
import com.ixvonex.channel.v1_impl.logic.parser.ZipParser;

import channelutil.ApkSource;
import channelutil.ChannelStore;

import protocol.ReferrerCallback;

import zip.comment.ZipCommentReader;

public class ZipComment implements IReferrer {
    public static final String KEY_V1_INTACT_INFO = "key_v1_intact_info";
    private static final String TAG = "ZipComment";
    private String comment = null;
    private IParser parser = null;
    private ReferrerCallback dispatcher = null;

    private void init() {
        String apkPath = ApkSource.getApkPath();
        this.comment = ChannelStore.getString(KEY_V1_INTACT_INFO, "");
        if (TextUtils.isEmpty(this.comment)) {
            // A missing path or an empty comment returns with no parser and no dispatch; nothing
            // is cached, so the next start tries the APK again.
            if (TextUtils.isEmpty(apkPath) || TextUtils.isEmpty(this.comment = ZipCommentReader.readZipComment(apkPath))) {
                return;
            }
            // Only a non-empty comment read from the APK is cached and dispatched; later starts
            // take the cached branch and skip the dispatch.
            ChannelStore.putString(KEY_V1_INTACT_INFO, this.comment);
            this.parser = new ZipParser();
            this.parser.parse(this.comment);
            if (this.dispatcher != null) {
                this.dispatcher.dispatch(this.parser);
            }
            return;
        }
        this.parser = new ZipParser();
        this.parser.parse(this.comment);
    }

    @Override
    public String get(String k) {
        if (this.parser != null) {
            return this.parser.get(k);
        }
        return null;
    }

    @Override
    public String getPub() {
        if (this.parser != null) {
            return this.parser.getPub();
        }
        return null;
    }

    @Override
    public String getReferrer() {
        return this.comment;
    }

    @Override
    public String getSubpub() {
        if (this.parser != null) {
            return this.parser.getSubpub();
        }
        return null;
    }

    @Override
    public void onReceive(String referrer) {
    }

    @Override
    public void start(ReferrerCallback cb) {
        this.dispatcher = cb;
        init();
    }

    @Override
    public int who() {
        return 60000;
    }
}
