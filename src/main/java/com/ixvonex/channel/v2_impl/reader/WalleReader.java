/*
 * Reads the channel string stored in an APK, via DownloadApi.readChannel, and can turn it into a
 * map. read2Map calls read and passes a non-empty result, the json flag and the decoder list to
 * NmtpParser.parseToMap.
 */
package com.ixvonex.channel.v2_impl.reader;

import apkchannel.DownloadApi;

import android.text.TextUtils;

import com.ixvonex.channel.v1_impl.reader.ISPWalleReader;

import java.io.File;
import java.util.List;
import java.util.Map;

import channelutil.NmtpParser;
import protocol.ChannelDecoder;

public class WalleReader implements ISPWalleReader {

    @Override
    public String read(String apkPath){
        // A null or empty path returns an empty string, not null.
        if (TextUtils.isEmpty(apkPath)){
            return "";
        }
        return DownloadApi.readChannel(new File(apkPath));
    }

    @Override
    public Map<String, String> read2Map(String apkPath,boolean json,List<ChannelDecoder> chanInterceptors){
        // Unlike read, an empty path here gives null.
        if (TextUtils.isEmpty(apkPath)){
            return null;
        }
        String data =  read(apkPath);
        // An empty channel string also gives null, so the parser is only called with non-empty
        // data.
        if (!TextUtils.isEmpty(data)){
            return NmtpParser.parseToMap(data, json,chanInterceptors);
        }
        return null;
    }
}
