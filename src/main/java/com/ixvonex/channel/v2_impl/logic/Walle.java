/*
 * Exposes the channel block embedded in the installed APK as a fetcher. start stores the callback
 * and runs init. init takes the block from ChannelStore, or on first use reads it from the APK
 * file, stores it and dispatches. The block is parsed with WalleParser, and the accessors delegate
 * to that parser.
 */
package com.ixvonex.channel.v2_impl.logic;

import android.text.TextUtils;

import com.ixvonex.channel.v1_impl.logic.i.IParser;
import com.ixvonex.channel.v1_impl.logic.parser.WalleParser;
import com.ixvonex.channel.v1_impl.publish.ISPWalle;

import java.io.File;

import apkchannel.DownloadApi;

import channelutil.ApkSource;
import channelutil.ChannelStore;

import protocol.ReferrerCallback;

public class Walle implements ISPWalle {

    private static final String KEY_V2_INTACT_INFO = "key_v2_intact_info";
    private String blockInfo = null;
    private static final String TAG = "Walle";
    private IParser parser;
    private ReferrerCallback dispatcher = null;

    private void init() {
        // A stored block is parsed without dispatching. The callback fires only on the run that
        // first reads the block from the APK.
        blockInfo = ChannelStore.getString(KEY_V2_INTACT_INFO, "");
        if (TextUtils.isEmpty(blockInfo)) {
            String mChannelContent = ApkSource.getApkPath();
            // No APK path, a missing file or an empty block leaves parser null. get, getPub and
            // getSubpub then return null.
            if (TextUtils.isEmpty(mChannelContent)) {
                return;
            }
            File mChannelFile = new File(mChannelContent);
            if (!mChannelFile.exists()) {
                return;
            }
            blockInfo = DownloadApi.readChannel(mChannelFile);
            if (TextUtils.isEmpty(blockInfo)) {
                return;
            }
            // The block is saved before parsing, so later runs skip the file read.
            ChannelStore.putString(KEY_V2_INTACT_INFO, blockInfo);
            parser = new WalleParser();
            parser.parse(blockInfo);
            if (dispatcher != null) {
                dispatcher.dispatch(parser);
            }
        } else {
            parser = new WalleParser();
            parser.parse(blockInfo);
        }
    }

    @Override
    public void onReceive(String referrer) {
    }

    @Override
    public String get(String key) {
        if (parser != null) {
            return parser.get(key);
        }
        return null;
    }

    @Override
    public String getPub() {
        if (parser != null) {
            return parser.getPub();
        }
        return null;
    }

    @Override
    public String getSubpub() {
        if (parser != null) {
            return parser.getSubpub();
        }
        return null;
    }

    @Override
    public void start(ReferrerCallback dispatcher) {
        this.dispatcher = dispatcher;
        init();
    }

    @Override
    public String getReferrer() {
        // Returns the unparsed block text. It is null before start, and empty when nothing could
        // be read.
        return blockInfo;
    }

    @Override
    public int who() {
        return WHO_WALLE;
    }
}
