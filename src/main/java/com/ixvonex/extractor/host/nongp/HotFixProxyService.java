/*
 * Loads a hot-fix jar on demand and hands out interfaces from it, through one shared instance
 * returned by getInstance. The application context comes from init or, if init was not called,
 * from NonGpApp. requestHotFixInterface compares the loaded jar version with the newest downloaded
 * one and runs startLoadJar when no jar is loaded or a newer file exists. startLoadJar gets
 * resources from ResourceManager and has JarLoadManager load them. If a jar fails and its version
 * is not the built-in DEX_VERSION, it retries once with loadResourceFail. Every outcome is
 * reported to HotFixLanvoTix and, when one is set, to the registered callback with true or false.
 */
package com.ixvonex.extractor.host.nongp;

import android.content.Context;

import com.ixvonex.extractor.base.ytb.deximpl.IHotFixBase;
import com.ixvonex.extractor.host.common.HotFixConfigCenterImpl;
import com.ixvonex.extractor.host.common.HotFixGetter;
import com.ixvonex.extractor.host.common.HotFixLog;
import com.ixvonex.extractor.host.common.http.HotFixRequestImpl;
import com.ixvonex.extractor.host.host_interface.IHotFixProxyService;
import com.ixvonex.extractor.host.nongp.bean.JarInfo;
import com.ixvonex.extractor.host.nongp.bean.JarLoadResult;
import com.ixvonex.extractor.host.nongp.bean.ResourceLoadResult;
import com.ixvonex.extractor.host.nongp.jar.JarLoadManager;
import com.ixvonex.extractor.host.nongp.resource.HotFixOperator;
import com.ixvonex.extractor.host.nongp.resource.ResourceManager;
import com.ixvonex.extractor.host.nongp.resource.ResourceSpHelper;
import com.ixvonex.extractor.host.nongp.utils.HotFixLanvoTix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.Logger;

public class HotFixProxyService implements IHotFixProxyService {
    private static final String TAG = "HotFixProxyService";

    /**
     * Only one callback is held: a later registerDexLoadResultCallback replaces the earlier one,
     * and a callback registered after a load does not receive that load's result.
     */
    private Function1<? super Boolean, Unit> loadFinishCallback;

    /**
     * Holds the application context, set by init or on first use in requestHotFixInterface; it is
     * passed to JarLoadManager.getInstance on each call.
     */
    private Context mContext;

    private HotFixProxyService() {
    }

    public static HotFixProxyService getInstance() {
        return ClassHolder.INSTANCE;
    }

    private void jarLoadFail() {
        if (loadFinishCallback != null) {
            loadFinishCallback.invoke(false);
        }
    }

    /**
     * Connects the log, the request client, a HotFixGetter and the config center to JarLoadManager
     * before the callback hears true, so a listener reacting to true finds them already set.
     */
    private void jarLoadSuccess() {
        HotFixRequestImpl mHotFixRequestImpl = new HotFixRequestImpl();
        HotFixLog mHotFixLog = new HotFixLog();
        JarLoadManager.getInstance(mContext)
                .setProxyClientCallBack(mHotFixLog, mHotFixRequestImpl, new HotFixGetter(mContext), HotFixConfigCenterImpl.INSTANCE);

        if (loadFinishCallback != null) {
            loadFinishCallback.invoke(true);
        }
    }

    /**
     * 目前不做处理
     */
    private void setCrashHeaderInfo() {
    }

    /**
     * 将 jar 版本信息写入 DEX_LOAD 日志
     *
     * @param isLoadSuccess 是否load成功
     * @param errorCode 加载错误码
     * @param errorMsg 加载错误信息
     */
    private void setFeedbackLog(JarInfo dexInfo, boolean isLoadSuccess, int errorCode, String errorMsg) {
        // dexInfo is read only on this success branch, so callers reporting a failure may pass
        // null, as the jarInfo == null branch does.
        if (isLoadSuccess) {
            Logger.g("DEX_LOAD").w("\n " +
                    "dexVersion = " + dexInfo.getVersion() + "\n " +
                    "dexLoadSuccess = true\n " +
                    "dexAssetsVersion = " + BuildConfig.DEX_VERSION);
        } else {
            Logger.g("DEX_LOAD").w("" +
                    "\n dexVersion = " +
                    "\n dexLoadSuccess = fail" +
                    "\n dexAssetsVersion = " + BuildConfig.DEX_VERSION +
                    "\n errorCode = " + errorCode +
                    "\n errorMsg = " + errorMsg);
        }
    }

    /**
     * Synchronized on the same instance as requestHotFixInterface, which calls this method while
     * already holding the lock. Java monitors are re-entrant, so the nested call does not block.
     */
    private synchronized void startLoadJar() {
        Logger.e("start load dex");
        ResourceLoadResult mResourceLoadResult = ResourceManager.getInstance().loadResource(new HotFixOperator());
        HotFixLanvoTix.loadJar();
        JarLoadResult jarLoadResult = JarLoadManager.getInstance(mContext).loadJar(mResourceLoadResult);

        if (jarLoadResult.isSuccess()) {    //jar包加载成功
            jarLoadSuccess();
            JarInfo jarInfo = jarLoadResult.getJarInfo();
            HotFixLanvoTix.loadJarSucc(jarInfo);
            Logger.e("loaded dex succ");

            setCrashHeaderInfo();
            setFeedbackLog(jarInfo, true, 0, "");
        } else {    //jar包加载失败
            JarInfo jarInfo = jarLoadResult.getJarInfo();
            // A result without a JarInfo has no version to compare with DEX_VERSION, so it is
            // reported at once and not retried.
            if (jarInfo == null) {
                jarLoadFail();  //jarInfo 为 null，不走修复流程

                int errorCode = jarLoadResult.getErrorCode();
                String errorMsg = jarLoadResult.getErrorMsg();
                Logger.d(
                        new IllegalStateException(
                                "loaded dex failed"),
                        "jarInfo is null: code: %s, msg: %s", errorCode, errorMsg);
                HotFixLanvoTix.loadJarFail(errorCode, errorMsg, jarInfo);

                setFeedbackLog(null, false, errorCode, errorMsg);   //日志中记录 jar包版本信息
            } else {
                // For example, with DEX_VERSION 10501002, a failed jar of version 10501005 leads
                // to a second attempt from loadResourceFail. A failed jar of version 10501002 goes
                // to the else branch without a retry.
                if (jarInfo.getVersion() != BuildConfig.DEX_VERSION) { //jar包加载失败且不是asset包就走修复流程
                    ResourceLoadResult mResourceReLoadResult = ResourceManager.getInstance().loadResourceFail(new HotFixOperator());
                    JarLoadResult jarReLoadResult = JarLoadManager.getInstance(mContext).loadJar(mResourceReLoadResult);

                    // Unlike a success on the first attempt, this branch writes no DEX_LOAD entry
                    // through setFeedbackLog.
                    if (jarReLoadResult.isSuccess()) {  //修复成功
                        jarLoadSuccess();
                        Logger.e("loaded dex succ");
                        HotFixLanvoTix.loadJarSucc(jarReLoadResult.getJarInfo());
                    } else {    //修复后仍加载失败

                        jarLoadFail();
                        Logger.d(new IllegalStateException(
                                        "loaded dex failed"),
                                "jarReLoadResult is Failed: code: %s, msg: %s, info: %s",
                                jarReLoadResult.getErrorCode(),
                                jarReLoadResult.getErrorMsg(),
                                jarReLoadResult.getJarInfo() == null
                                        ? "null"
                                        : jarReLoadResult.getJarInfo().toString());
                        HotFixLanvoTix.loadJarFail(
                                jarReLoadResult.getErrorCode(),
                                jarReLoadResult.getErrorMsg(),
                                jarReLoadResult.getJarInfo());
                    }
                } else { //asset包加载失败直接上报
                    jarLoadFail();
                    Logger.d(
                            new IllegalStateException(
                                    "loaded dex failed"),
                            "version: code: %s, msg: %s, info: %s",
                            jarLoadResult.getErrorCode(),
                            jarLoadResult.getErrorMsg(),
                            jarInfo.toString());
                    HotFixLanvoTix.loadJarFail(
                            jarLoadResult.getErrorCode(),
                            jarLoadResult.getErrorMsg(),
                            jarInfo);
                }
            }
        }
    }

    public void init(Context context) {
        // Stores the application context instead of the context passed in, so the singleton does
        // not keep a shorter-lived context alive.
        mContext = context.getApplicationContext();
    }

    @Override
    public void registerDexLoadResultCallback(Function1<? super Boolean, Unit> callback) {
        loadFinishCallback = callback;
    }

    @Override
    public synchronized IHotFixBase requestHotFixInterface(int interfaceType) {
        // Covers callers that skip init: the context is then taken from NonGpApp before
        // JarLoadManager needs it.
        if (mContext == null) {
            mContext = NonGpApp.Companion.getApp();
        }

        int currLoadedJarVersion;
        long latestDownloadedJarVersion;

        currLoadedJarVersion = JarLoadManager.getInstance(mContext).getCurrentJarVersion();
        latestDownloadedJarVersion = ResourceSpHelper.getFileNewestVersion();
        Logger.e("requestHotFixInterface interfaceType = "
                + interfaceType + ", currLoadedJarVersion = "
                + currLoadedJarVersion + ", latestDownloadedJarVersion = "
                + latestDownloadedJarVersion);

        // A value of 0 or less means no jar is loaded. For example, a loaded version 10501002 with
        // 10501005 downloaded triggers a load, while equal versions skip it. The int value is
        // widened to long for the comparison.
        if (currLoadedJarVersion <= 0 || latestDownloadedJarVersion > currLoadedJarVersion) {
            startLoadJar();
            // The version is read again because startLoadJar may have loaded a jar, or none at
            // all.
            currLoadedJarVersion = JarLoadManager.getInstance(mContext).getCurrentJarVersion();   //立即更新变量
        }

        IHotFixBase result;
        if (currLoadedJarVersion > 0) {
            // The version is recorded only when a jar is actually loaded.
            ResourceSpHelper.setFileCurrentVersion(currLoadedJarVersion);
            result = JarLoadManager.getInstance(mContext).getHotFixInterface(interfaceType);
        } else {
            // No jar could be loaded, so callers receive null and must handle it.
            result = null;
        }

        return result;
    }


    /**
     * INSTANCE is created when ClassHolder is first initialized, which the JVM does once, on the
     * first call to getInstance.
     */
    public static class ClassHolder {
        public static HotFixProxyService INSTANCE = new HotFixProxyService();

        private ClassHolder() {
        }
    }
}
