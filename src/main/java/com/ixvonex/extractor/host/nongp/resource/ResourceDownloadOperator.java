/*
 * Downloads a resource jar with retries and checks it against an expected MD5, reporting the
 * outcome in a JarUpdateResult. updateUrlResource is the entry point: it calls downloadJar, which
 * tries up to three times five seconds apart, then md5Jar, which checks up to three times two
 * seconds apart. A mismatch sets 5001, a failed download passes its code and message through, and
 * a match leaves the result as constructed.
 */
package com.ixvonex.extractor.host.nongp.resource;

import android.util.Log;

import com.ixvonex.extractor.host.nongp.bean.JarUpdateResult;
import com.ixvonex.extractor.host.nongp.bean.UpdateResult;
import com.ixvonex.extractor.host.nongp.update.DataSourceUpdateInfo;
import com.ixvonex.extractor.host.nongp.utils.EncodeUtils;

import java.io.File;

public class ResourceDownloadOperator {

    /**
     * Each attempt overwrites every field, so the returned result reflects the last attempt. The
     * loop stops early when the result is 0; after a third failure it still sleeps before
     * returning.
     */
    private static JarUpdateResult downloadJar(String url, String filePath) {
        JarUpdateResult jarUpdateResult = new JarUpdateResult();
        int downTimes = 0;
        while(downTimes < 3) {
            UpdateResult updateResult = ResourceDownloadUtil.download(url, filePath);
            jarUpdateResult.errMsg = updateResult.errMsg;
            jarUpdateResult.jarFilePath = updateResult.jarFilePath;
            jarUpdateResult.jarVerCode = updateResult.jarVerCode;
            jarUpdateResult.usedTime = updateResult.usedTime;
            jarUpdateResult.result = updateResult.result;

            downTimes += 1;

            if(jarUpdateResult.result == 0) {
                break;
            }

            try {
                Thread.sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jarUpdateResult;
    }

    /**
     * Passes only when the file exists, is non-empty and its MD5 equals md5; gives up after three
     * checks.
     */
    private static boolean md5Jar(String fileFullPath, String md5) {
        int recheckTime = 0;
        while(recheckTime < 3) {
            File file = new File(fileFullPath);
            if(file.exists() && file.length() > 0 && md5.equals(EncodeUtils.getMD5FromFile(fileFullPath))) {
                return true;
            }

            recheckTime ++;
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static JarUpdateResult updateUrlResource(DataSourceUpdateInfo dataSourceUpdateInfo, String filePath) {
        JarUpdateResult jarUpdateResult = new JarUpdateResult();
        try {
            String url = dataSourceUpdateInfo.url();

            long start = System.currentTimeMillis();

            JarUpdateResult downloadResult = downloadJar(url, filePath);

            Log.e("d_v", "downloaded: "+ downloadResult.result);

            if(0 == downloadResult.result) {

                boolean rightJar = md5Jar(filePath, dataSourceUpdateInfo.md5());

                Log.i("d_v", dataSourceUpdateInfo.versionCode() + " checked: " + rightJar);

                if (!rightJar) {
                    jarUpdateResult.result = 5001;
                }
            } else {
                jarUpdateResult.result = downloadResult.result;
                jarUpdateResult.errMsg = downloadResult.errMsg;
            }

            // The time covers downloading, retries, sleeps and MD5 checks.
            jarUpdateResult.usedTime = System.currentTimeMillis() - start;
            // The version comes from the update info, not from the downloaded file.
            jarUpdateResult.jarVerCode = dataSourceUpdateInfo.versionCode();
        } catch (Exception e) {
            // Any exception leaves the result as constructed; it is only printed.
            e.printStackTrace();
        }
        return jarUpdateResult;
    }
}
