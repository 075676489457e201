package com.ixvonex.extractor.host.nongp.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ixvonex.extractor.host.nongp.bean.JarUpdateResult;
import com.ixvonex.extractor.host.nongp.jar.HotFixJarHelper;
import com.ixvonex.extractor.host.nongp.update.DataSourceUpdateInfo;
import com.ixvonex.extractor.host.nongp.utils.FileUtils;
import com.ixvonex.extractor.host.nongp.utils.HotFixLanvoTix;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;

public class ResourceNetOperator implements IResourceNetOperator {


    private static final String TAG = "r_resource";

    private Handler mHandler;

    public static final int COPY_RETRY_COUNT = 3;
    private AtomicInteger copyRetryCount = new AtomicInteger();

    private Context mContext;

    private DataSourceUpdateInfo updateInfo;


    public ResourceNetOperator(Context context) {
        mContext = context;
        HandlerThread handlerThread = new HandlerThread("resource");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                executeUrlUpdate();
            }
        };
    }


    private boolean copyJar(String tmpFile, String targetFile){
        if(copyRetryCount.get() >= COPY_RETRY_COUNT){
            return false;
        }
        boolean result = FileUtils.copyFile(tmpFile, targetFile);
        if(!result){
            copyRetryCount.addAndGet(1);
            return copyJar(tmpFile, targetFile);
        }else {
            FileUtils.deleteFile(tmpFile);
        }
        return true;
    }

    private void executeUrlUpdate() {
        // triggle network update
        mHandler.post(() -> {
            updateInfo = new DataSourceUpdateInfo();

            if (!isNeedUpdateResource()) {
                Logger.info("no higher version");
                return;
            }
            updateResource();
        });
    }

    private BroadcastReceiver mNetChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                if (isNetworkConnected()) {
                    Logger.e("auto run triggle Update in network change");
                    executeUrlUpdate();
                }
            }
        }
    };

    private synchronized boolean isNeedUpdateResource() {
        long version = ResourceSpHelper.getFileNewestVersion();
        Log.i("d_v", "o: " + version + ", n: " + updateInfo.versionCode());
        if (updateInfo.versionCode() <= version) {
            return false;
        }
        if (TextUtils.isEmpty(updateInfo.url())) {
            return false;
        }
        return true;
    }

    private boolean isNetworkConnected() {
        try {
            if (mContext != null) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                return mNetworkInfo != null && mNetworkInfo.isAvailable();
            }
        } catch (Exception e) {
            String str = Log.getStackTraceString(e);
            Logger.warn(str);
        }
        return false;
    }

    private void registerNetReceiver() {
        IntentFilter mNetChangeFilter = new IntentFilter();
        mNetChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.getApplicationContext().registerReceiver(mNetChangeReceiver, mNetChangeFilter);
    }

    private synchronized void updateResource() {
        HotFixLanvoTix.downloadJar(String.valueOf(updateInfo.versionCode()));
        String fileName = HotFixJarHelper.getJarFileName(updateInfo.versionCode());
        String tmpFilePath = ResConst.DOWNLOAD_RESOURCE_PATH + File.separator + fileName;
        JarUpdateResult updateResult = ResourceDownloadOperator.updateUrlResource(updateInfo, tmpFilePath);
        copyRetryCount.set(0);
        if (updateResult.result == 0) {
            String newFilePath = ResConst.RESOURCE_ROOT_PATH + File.separator + fileName;
            if(copyJar(tmpFilePath, newFilePath)){
                Logger.info("copy jar result = true");
                ResourceSpHelper.setFileNewestVersion(updateResult.jarVerCode);
                HotFixLanvoTix.downloadJarSucc(String.valueOf(updateInfo.versionCode()));
            }else {
                Logger.e("copy jar result = false");
                HotFixLanvoTix.downloadJarFail("copy fail",String.valueOf(updateInfo.versionCode()));
            }
        }else {
            HotFixLanvoTix.downloadJarFail(String.valueOf(updateResult.result),String.valueOf(updateInfo.versionCode()));
        }
    }




    @Override
    public void startAllWorld() {
        if (mNetChangeReceiver != null) {
            registerNetReceiver();
        }
    }

    @Override
    public void stopAllWorld() {
        if (mNetChangeReceiver != null) {
            mContext.getApplicationContext().unregisterReceiver(mNetChangeReceiver);
        }
        mHandler.removeCallbacks(null);
    }

    @Override
    public void triggerUpdate() {
        executeUrlUpdate();
        mHandler.postDelayed(this::triggerUpdate, 5 * 60 * 1000);
    }
}
