/*
 * Copies an asset into app storage and maps hotfix jar file names to their resource name and
 * version. copyAssetToFiles clears the target path, then streams the asset through copyToFile.
 * Along the way it reports start, success and failure to HotFixLanvoTix by file name. Names
 * starting with hf_ belong to the hotfix resource; only those that also end in .jar yield a
 * version.
 */
package com.ixvonex.extractor.host.nongp.resource;

import android.content.Context;
import android.text.TextUtils;

import com.ixvonex.extractor.host.nongp.jar.HotFixJarHelper;
import com.ixvonex.extractor.host.nongp.utils.HotFixLanvoTix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import logging.Logger;

public class ResourceFileUtil {

    //复制文件，将Asset中指定的文件复制到filePath
    public synchronized static boolean copyAssetToFiles(Context context, String srcName,
                                                        String filePath) {
        // A null or empty source or target returns false with nothing reported.
        if (TextUtils.isEmpty(srcName) || TextUtils.isEmpty(filePath)) {
            return false;
        }

        File outFile = new File(filePath);

        // Start is reported here and again in copyToFile, so a successful copy reports start twice
        // and success twice.
        HotFixLanvoTix.copyFile(outFile.getName());

        if (outFile.exists() && outFile.isFile()) {
            Logger.logFormat("data: %s exist", filePath);
            outFile.delete();
        } else {
            // When there is no regular file at the path, mkdirs creates the path and its parents
            // as directories. copyToFile then deletes the empty leaf directory before writing,
            // leaving the parents in place.
            outFile.mkdirs();
        }

        InputStream dataIs = null;

        try {
            dataIs = context.getAssets().open(srcName);
            // A false return means copyToFile has already reported the failure.
            if (copyToFile(dataIs, outFile)) {
                HotFixLanvoTix.copyFileSucc(outFile.getName());
            } else {
                Logger.logFormat("copyAssetToFiles: %s -> %s", srcName, outFile);
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            HotFixLanvoTix.copyFileFail(outFile.getName(), HotFixLanvoTix.getExceptionInfo(e));
            return false;
        } finally {
            if (dataIs != null) {
                try {
                    dataIs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Returns true only after the whole stream is written and flushed; the caller closes
     * inputStream.
     */
    private static boolean copyToFile(InputStream inputStream, final File file) {
        HotFixLanvoTix.copyFile(file.getName());
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int len = -1;
            byte[] buffer = new byte[1024];
            // Only -1 ends the loop; a zero-length read just loops again.
            while ((len = inputStream.read(buffer)) >= 0) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            HotFixLanvoTix.copyFileSucc(file.getName());
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            HotFixLanvoTix.copyFileFail(file.getName(),HotFixLanvoTix.getExceptionInfo(e));
        } catch (IOException e) {
            e.printStackTrace();
            HotFixLanvoTix.copyFileFail(file.getName(),HotFixLanvoTix.getExceptionInfo(e));
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Returns null for any name without the hf_ prefix.
     */
    public static String getResourceByFileName(String fileName) {
        if(fileName.startsWith("hf_")) {
            return ResConst.RESOURCE_NAME_HOTFIX;
        }
        return null;
    }

    public static int getResourceVerByFileName(String fileName) {
        // For example, hf_x.jar goes to HotFixJarHelper, while hf_x.zip and x.jar give 0.
        if (fileName.startsWith("hf_") && fileName.endsWith(".jar")) {
            return HotFixJarHelper.getJarVerCodeFromName(fileName);
        }
        return 0;
    }

    public static boolean isFileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }
}
