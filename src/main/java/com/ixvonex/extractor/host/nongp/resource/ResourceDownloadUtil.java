/*
 * Fetches a URL with one HTTP GET and writes the body to filePath, creating the file when it is
 * missing. The result is 0 on success and 4001, with the stack trace, on any exception. The file,
 * stream and connection are closed in finally whether or not the download succeeded.
 */
package com.ixvonex.extractor.host.nongp.resource;

import android.util.Log;

import com.ixvonex.extractor.host.nongp.bean.UpdateResult;
import com.ixvonex.extractor.host.nongp.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class ResourceDownloadUtil {

    private static final String TAG = "ResourceDownloadUtil";

    public static UpdateResult download(String url, String filePath) {
        UpdateResult updateResult = new UpdateResult();
        InputStream is = null;
        RandomAccessFile dfd = null;
        HttpURLConnection con = null;
        try {
            File tmpFile = new File(filePath);
            if (!tmpFile.exists()) {
                // makeDirs receives the file path itself, before the empty file is created.
                FileUtils.makeDirs(filePath);
                tmpFile.createNewFile();
            }

            // Opened in rw mode at offset 0, so new bytes overwrite an existing file from its
            // start.
            dfd = new RandomAccessFile(filePath, "rw");
            Log.d(TAG, "startConnection for url " +url);
            con = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 20 seconds.
            con.setConnectTimeout(20 * 1000);
            con.setReadTimeout(20 * 1000);
            con.setDoInput(true);
            con.setInstanceFollowRedirects(true);
            con.setRequestMethod("GET");
            is = con.getInputStream();
            int bufLen = 8192;
            byte[] buf = new byte[bufLen];
            int length;
            while((length = is.read(buf)) != -1) {
                dfd.write(buf, 0, length);
            }
            // Truncates at the write position to drop bytes left from a longer old file: a
            // 10,000-byte old file and an 8,192-byte download leave 8,192 bytes.
            dfd.setLength(dfd.getFilePointer());
            Log.d(TAG, "download plugin completed -> " + filePath);
            updateResult.result = 0;
        } catch(Exception e) {
            e.printStackTrace();
            updateResult.result = 4001;
            updateResult.errMsg = Log.getStackTraceString(e);
        } finally {
            if(dfd != null) {
                try {
                    dfd.close();
                } catch (IOException e) {
                    Log.e("", Log.getStackTraceString(e));
                }
            }
            if(is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("", Log.getStackTraceString(e));
                }
            }
            if(con != null) {
                con.disconnect();
            }
        }
        return updateResult;
    }
}
