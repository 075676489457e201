package com.ixvonex.extractor.host.nongp.resource;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvonex.extractor.host.nongp.NonGpApp;

import java.io.File;

import logging.Logger;

public class ResourceOperator {

    private boolean isAssetsVerBigger(String fileName) {
        int assetsVer = ResourceFileUtil.getResourceVerByFileName(fileName);
        long newestVersion = ResourceSpHelper.getFileNewestVersion();
        if (newestVersion == 0) {
            return true;
        }
        if (assetsVer <= newestVersion) {
            return false;
        }
        return true;
    }

    private boolean needCopyFileFromAssetsToResource(String fileName, String filePath) {
        if (!ResourceFileUtil.isFileExists(filePath)) {
            return true;
        }
        if (isAssetsVerBigger(fileName)) {
            return true;
        }
        return false;
    }

    public void copyResourceFromAssets(CopyCallback result) {
        // assets中复制资源本地
        AssetManager assetManager = NonGpApp.Companion.getApp().getAssets();
        try {
            String tempPath = "ht_resource";
            String[] list = assetManager.list(tempPath);
            if (list == null) {
                return;
            }
            String newestFileName = null;
            int biggestVersion = 0;
            for (String fileNameStr : list) {
                if (fileNameStr.startsWith("hf_")) {
                    int version = ResourceFileUtil.getResourceVerByFileName(fileNameStr);
                    if (version > biggestVersion) {
                        biggestVersion = version;
                        newestFileName = fileNameStr;
                    }
                }
            }
            if (TextUtils.isEmpty(newestFileName)) {
                return;
            }
            if (ResourceFileUtil.getResourceByFileName(newestFileName) == null) {
                return;
            }
            String destFilePath = ResConst.RESOURCE_ROOT_PATH + File.separator + newestFileName;
            String attAssetsPath = tempPath + File.separator + newestFileName;
            // copy assets to hotfix
            if (needCopyFileFromAssetsToResource(newestFileName, destFilePath)
                    && ResourceFileUtil.copyAssetToFiles(NonGpApp.Companion.getApp(), attAssetsPath, destFilePath)) {
                ResourceSpHelper.setFileNewestVersion(ResourceFileUtil.getResourceVerByFileName(newestFileName));
                Logger.e("copy file from assets succ, fileName: " + newestFileName + " filePath: " + destFilePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(result::result);
        }
    }

    public void restoreResourceFromAssets(IResourceTypeOperator operator) {
        String newestFileName = operator.getRestoreFileName();
        String destFilePath = ResConst.RESOURCE_ROOT_PATH + File.separator + newestFileName;

        String tempPath = "ht_resource";
        String attAssetsPath = tempPath + File.separator + newestFileName;
        // copy assets to hotfix
        try {
            if (!ResourceFileUtil.copyAssetToFiles(NonGpApp.Companion.getApp(), attAssetsPath, destFilePath)) {
                return;
            }
            File deleteFile = new File(ResConst.RESOURCE_ROOT_PATH + File.separator + operator.getNewestFileName());
            if(!operator.getNewestFileName().equals(operator.getRestoreFileName())){
                if (deleteFile.exists()) {
                    Logger.e("error file delete");
                    deleteFile.delete();
                }
            }
            ResourceSpHelper.setFileNewestVersion(operator.getRestoreVer());
            Logger.e("restoreResourceFromAssets succ, fileName: " + newestFileName + " filePath: " + destFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
