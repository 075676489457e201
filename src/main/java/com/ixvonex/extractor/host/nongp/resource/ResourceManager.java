package com.ixvonex.extractor.host.nongp.resource;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.ixvonex.extractor.host.nongp.bean.ResourceLoadResult;
import com.ixvonex.extractor.host.nongp.jar.HotFixJarHelper;
import com.ixvonex.extractor.host.nongp.utils.HotFixLanvoTix;

import java.io.File;

import logging.Logger;

public class ResourceManager {


    private Handler mHandler;
    private Context mContext;
    private ResourceOperator mResourceOperator;
    private IResourceNetOperator mResourceNetOperator;
    private CopyCallback mCopyCallback;

    public void init(Context context, CopyCallback copyCallback) {
        mCopyCallback = copyCallback;
        new ResConst(context);
        HandlerThread handlerThread = new HandlerThread("r_resource");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        mContext = context;
        mResourceOperator = new ResourceOperator();
        mResourceNetOperator = new ResourceNetOperator(context);
        updateResourceIfNeed();
    }

    private int getJarVersionFromFilePath(String filePath){
        File file = new File(filePath);
        String fileName = file.getName();
        return HotFixJarHelper.getJarVerCodeFromName(fileName);
    }

    private ResourceLoadResult realLoadFileResource(IResourceTypeOperator resourceType, String fileName, String filePath) {
        if (ResourceFileUtil.isFileExists(filePath)) {
            ResourceLoadResult result = new ResourceLoadResult();
            result.mFilePath = filePath;
            result.mVersion = getJarVersionFromFilePath(result.mFilePath);
            Log.i("d_v", "load success: " + resourceType.getNewestFileName());
            return result;
        }
        Logger.e("resource file not exist, fileName: " + resourceType.getResourceName());
        mResourceOperator.restoreResourceFromAssets(resourceType);
        String newestFileName = resourceType.getRestoreFileName();
        String newdestFilePath = ResConst.RESOURCE_ROOT_PATH + File.separator + newestFileName;
        if (ResourceFileUtil.isFileExists(newdestFilePath)) {
            ResourceLoadResult result = new ResourceLoadResult();
            result.mFilePath = newdestFilePath;
            result.mVersion = getJarVersionFromFilePath(result.mFilePath);
            return result;
        }
        ResourceLoadResult result = new ResourceLoadResult();
        result.mError = "filePath:" + filePath+ " file not exist after copy";
        return result;

    }

    private ResourceLoadResult realRestoreFileResource(IResourceTypeOperator resourceType) {
        mResourceOperator.restoreResourceFromAssets(resourceType);
        String newestFileName = resourceType.getRestoreFileName();
        String newdestFilePath = ResConst.RESOURCE_ROOT_PATH + File.separator + newestFileName;
        if (!ResourceFileUtil.isFileExists(newdestFilePath)) {
            return null;
        }
        ResourceLoadResult result = new ResourceLoadResult();
        result.mFilePath = newdestFilePath;
        result.mVersion = getJarVersionFromFilePath(result.mFilePath);
        return result;
    }

    private void updateResourceIfNeed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                long st = System.currentTimeMillis();
                mResourceOperator.copyResourceFromAssets(mCopyCallback);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mResourceNetOperator.triggerUpdate();
                    }
                }, 1000);
                Logger.e("first time: %s", System.currentTimeMillis() - st);
            }
        });
    }

    public ResourceLoadResult loadResource(IResourceTypeOperator resourceType) {
        Log.i("d_v", "load: " + resourceType.getNewestFileName());

        HotFixLanvoTix.loadRes("load", resourceType.getNewestFileName());
        String newestFileName = resourceType.getNewestFileName();
        String newdestFilePath = ResConst.RESOURCE_ROOT_PATH + File.separator + newestFileName;
        ResourceLoadResult result = realLoadFileResource(resourceType, newestFileName, newdestFilePath);
        if (result == null || !TextUtils.isEmpty(result.mError)) {
            if(result == null){
                result = new ResourceLoadResult();
                result.mError = "get resource null";
            }
            HotFixLanvoTix.loadResFail("load", resourceType.getNewestFileName(), result.mError);
            // resource file load error
            Logger.e("loadResource error fileName: %s", resourceType.getResourceName());
            return result;
        }
        HotFixLanvoTix.loadResSucc("load", resourceType.getNewestFileName());
        return result;
    }

    public ResourceLoadResult loadResourceFail(IResourceTypeOperator resourceType) {
        Logger.e("loadResourceFailfileName:" + resourceType.getResourceName());
        HotFixLanvoTix.loadRes("re_load", resourceType.getNewestFileName());

        ResourceLoadResult result = realRestoreFileResource(resourceType);
        if (result == null || !TextUtils.isEmpty(result.mError)) {
            if(result == null){
                result = new ResourceLoadResult();
                result.mError = "get resouce null";
            }
            Logger.e("loadResourceerror type: 2" + "fileName:" + resourceType.getResourceName());
            HotFixLanvoTix.loadResFail("load", resourceType.getNewestFileName(), result.mError);
            return result;
        }
        HotFixLanvoTix.loadResSucc("re_load", resourceType.getNewestFileName());
        return result;
    }

    public void onDestroy() {
        try {
            if (mResourceNetOperator != null) {
                mResourceNetOperator.stopAllWorld();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStart(){
        if (mResourceNetOperator != null) {
            mResourceNetOperator.startAllWorld();
        }
    }


    public static class Holder {
        public static ResourceManager instance = new ResourceManager();
    }


    private ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return Holder.instance;
    }
}
