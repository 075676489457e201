/*
 * Writes channel key/value pairs into referrer strings, APK URLs or the APK file itself, and
 * removes single keys from an APK. Version 1 stores the pairs in the zip comment, read with
 * ZipCommentReader and written as an "NMTP:"-prefixed string built by NmtpParser.join. Version 2
 * goes through the ISPWalleReader and ISPWalleWriter singletons and uses NmtpParser.serialize.
 * Each APK write first reads the existing pairs, then overwrites keys that match with newly
 * encoded values. Any version other than 1 or 2 does nothing.
 */
package com.ixvonex.channel.v1_impl.logic;

import android.text.TextUtils;

import com.ixvonex.channel.v1_impl.reader.ISPWalleReader;
import com.ixvonex.channel.v1_impl.reader.ISPWalleReaderOne;
import com.ixvonex.channel.v1_impl.writer.ISPWalleWriter;
import com.ixvonex.channel.v1_interface.IApkWriter;

import java.util.LinkedHashMap;
import java.util.Map;

import channel.install.ChannelReferrers;

import channelutil.NmtpParser;

import zipwriter.ChannelWriter;

import protocol.ChannelEncoder;

import zip.comment.ZipCommentReader;

public class ApkWriter implements IApkWriter {
    private static final String TAG = "ApkWriter";

    @Override
    public String write2Referrer(String richReferrer, Map<String, String> kvs, boolean isEncode, ChannelEncoder encoder) {
        // ChannelReferrers.selectReferrer picks the encoder from the flag and the caller's
        // encoder; all three write methods make the same selection.
        return NmtpParser.buildReferrer(richReferrer, kvs, ChannelReferrers.selectReferrer(isEncode, encoder));
    }

    @Override
    public String write2ApkUrl(String apk, Map<String, String> kvs, boolean isHex, ChannelEncoder encoder) {
        return NmtpParser.buildApkUrl(apk, kvs, ChannelReferrers.selectReferrer(isHex, encoder));
    }

    @Override
    public void write2Apk(int version, String apkPath, Map<String, String> kvs, boolean isHex, ChannelEncoder encoder) {
        ChannelEncoder enc = ChannelReferrers.selectReferrer(isHex, encoder);
        if (version == 1) {
            writeByV1(apkPath, kvs, enc);
        } else if (version == 2) {
            writeByV2(apkPath, kvs, enc);
        }
    }

    private void writeByV1(String apkPath, Map<String, String> kvs, ChannelEncoder enc) {
        if (kvs == null || kvs.isEmpty()) {
            return;
        }
        // Existing pairs are loaded first so the rewrite keeps them; a null result starts from an
        // empty map that keeps insertion order.
        Map<String, String> channels = ZipCommentReader.parseZipComment(apkPath, false, null);
        if (channels == null) {
            channels = new LinkedHashMap();
        }
        for (Map.Entry<String, String> e : kvs.entrySet()) {
            // Entries with an empty key or value are skipped, as are values the encoder turns into
            // an empty string; keys that survive overwrite any existing entry.
            if (!TextUtils.isEmpty(e.getKey()) && !TextUtils.isEmpty(e.getValue())) {
                String value = NmtpParser.encodeValue(e.getValue(), enc);
                if (!TextUtils.isEmpty(value)) {
                    channels.put(e.getKey(), value);
                }
            }
        }
        // The whole merged map is serialized, not only the new pairs.
        String comment = NmtpParser.join(channels, "NMTP:", '`', '=');
        ChannelWriter.write(apkPath, comment);
    }

    private void writeByV2(String apkPath, Map<String, String> kvs, ChannelEncoder enc) {
        if (kvs == null || kvs.isEmpty()) {
            return;
        }
        ISPWalleReader reader = ISPWalleReaderOne.INSTANCE;
        // Without a reader singleton nothing is read or written.
        if (reader == null) {
            return;
        }
        Map<String, String> channels = reader.read2Map(apkPath, false, null);
        if (channels == null) {
            channels = new LinkedHashMap();
        }
        putAndEncodeAll(channels, kvs, enc);
        String comment = NmtpParser.serialize(channels);
        ISPWalleWriter writer = ISPWalleWriter.Companion;
        // Nothing is written when the writer singleton is absent or serialization produced an
        // empty string.
        if (writer != null && !TextUtils.isEmpty(comment)) {
            writer.write(apkPath, comment);
        }
    }

    /**
     * Uses the same filtering as the version 1 loop: empty keys, empty values and empty encoded
     * values are dropped.
     */
    private void putAndEncodeAll(Map<String, String> dst, Map<String, String> src, ChannelEncoder enc) {
        if (dst == null || src == null) {
            return;
        }
        for (Map.Entry<String, String> e : src.entrySet()) {
            if (!TextUtils.isEmpty(e.getKey()) && !TextUtils.isEmpty(e.getValue())) {
                String value = NmtpParser.encodeValue(e.getValue(), enc);
                if (!TextUtils.isEmpty(value)) {
                    dst.put(e.getKey(), value);
                }
            }
        }
    }

    @Override
    public boolean remove(int version, String apkPath, String key) {
        if (version == 1) {
            return removeByV1(apkPath, key);
        }
        if (version == 2) {
            return removeByV2(apkPath, key);
        }
        return false;
    }

    private boolean removeByV1(String apkPath, String key) {
        if (TextUtils.isEmpty(apkPath) || TextUtils.isEmpty(key)) {
            return false;
        }
        Map<String, String> channels = ZipCommentReader.parseZipComment(apkPath, false, null);
        // An absent key still rewrites the comment unchanged and returns true; only a null read
        // returns false.
        if (channels != null && channels.containsKey(key)) {
            channels.remove(key);
        }
        if (channels != null) {
            String comment = NmtpParser.join(channels, "NMTP:", '`', '=');
            ChannelWriter.write(apkPath, comment);
            return true;
        }
        return false;
    }

    private boolean removeByV2(String apkPath, String key) {
        if (TextUtils.isEmpty(apkPath) || TextUtils.isEmpty(key)) {
            return false;
        }
        ISPWalleReader reader = ISPWalleReaderOne.INSTANCE;
        if (reader == null) {
            return false;
        }
        Map<String, String> channels = reader.read2Map(apkPath, false, null);
        // Unlike version 1, this path rewrites the data and returns true only when the key was
        // present.
        if (channels != null && channels.containsKey(key)) {
            channels.remove(key);
            String comment = NmtpParser.serialize(channels);
            ISPWalleWriter.Companion.write(apkPath, comment);
            return true;
        }
        return false;
    }
}
