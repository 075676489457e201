/*
 * Writes a data string into the APK at the given path through Group.writeChannel, and does nothing
 * when either argument is null or empty.
 */
package com.ixvonex.channel.v2_impl.writer;

import apkchannel.Event;
import apkchannel.Group;

import android.text.TextUtils;

import com.ixvonex.channel.v1_impl.writer.ISPWalleWriter;

import java.io.File;
import java.io.IOException;

import logging.Logger;

public class WalleWriter implements ISPWalleWriter {
    @Override
    public void write(String apkPath,String data) {
        if (TextUtils.isEmpty(data)){
            return;
        }

        if (TextUtils.isEmpty(apkPath)){
            return;
        }
        // IOException and Event are only logged, so write returns normally and the caller cannot
        // tell if the write failed.
        try {
            Group.writeChannel(new File(apkPath),data);
        } catch (IOException e) {
            Logger.i(e);
        } catch (Event e) {
            Logger.i(e);
        }
    }
}
