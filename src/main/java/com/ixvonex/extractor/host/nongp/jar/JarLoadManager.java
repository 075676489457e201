/*
 * Loads a downloaded jar into a DexClassLoader and checks that it provides the expected proxy
 * client class. It then keeps the successful result with the highest version as the current one
 * for the process. loadJar builds a JarLoadResult from a ResourceLoadResult and skips loading when
 * the version in the jar's file name is not newer than the current version; on success it passes
 * the result to loadSuccess. setProxyClientCallBack must run after a successful loadJar: it
 * creates the proxy client from the current loader, sets the host callbacks and calls setup. Until
 * then, getHotFixInterface and getLoginCookie return null.
 */
package com.ixvonex.extractor.host.nongp.jar;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixvonex.extractor.base.ytb.deximpl.IHotFixBase;
import com.ixvonex.extractor.base.ytb.deximpl.IHotFixProxyInterface;
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixConfigCenter;
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixGetter;
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixHttpRequest;
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixLog;
import com.ixvonex.extractor.base.ytb.login.ILoginCookie;
import com.ixvonex.extractor.host.nongp.bean.JarInfo;
import com.ixvonex.extractor.host.nongp.bean.JarLoadResult;
import com.ixvonex.extractor.host.nongp.bean.ResourceLoadResult;
import com.ixvonex.extractor.host.nongp.utils.EncodeUtils;
import com.ixvonex.extractor.host.nongp.utils.LoaderPathUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Field;

import logging.Logger;

public class JarLoadManager {

    /**
     * Application context, taken in the constructor so the singleton holds no reference to a
     * shorter-lived context.
     */
    private Context mContext;
    /**
     * volatile, so the double-checked locking in getInstance hands a fully built instance to other
     * threads.
     */
    private static volatile JarLoadManager instance;
    /**
     * Taken when loadSuccess replaces jarLoadResult and when setProxyClientCallBack swaps the
     * proxy.
     */
    private final Object lock = new Object();

    /**
     * Current loaded jar; getCurrentJarVersion reads its version and returns -1 while this is
     * null.
     */
    private JarLoadResult jarLoadResult;
    /**
     * Created from the current loader by setProxyClientCallBack; null until that runs.
     */
    private IHotFixProxyInterface iHotFixProxyInterface;

    private JarLoadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * True only for a non-empty path that names an existing file or directory.
     */
    private boolean checkFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }


    /**
     * Accepts the loader if the proxy client class can be created from it; the created instance is
     * then discarded. Any exception there is logged, and the check falls back to the static
     * JAR_VERSION field of HotFixConstance, accepting when it is non-null. Exceptions thrown by
     * the fallback reach loadJar, which records them as error 3005.
     */
    private boolean checkLoaderState(DexClassLoader loader) throws IllegalAccessException, NoSuchFieldException, ClassNotFoundException {
        if (loader == null) {
            return false;
        }
        try {
            IHotFixProxyInterface testInterface = newHotFixClient(loader);
            if (testInterface != null) {
                return true;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        Class<?> aClass = loader.loadClass("com.ixvonex.extractor.dex.HotFixConstance");
        boolean version_bool = false;
        if (aClass != null) {
            Field declaredField = aClass.getDeclaredField("JAR_VERSION");
            declaredField.setAccessible(true);
            Object version = declaredField.get(null);
            if (version != null) {
                version_bool = true;
            }
        }
        return version_bool;
    }

    /**
     * Tries mkdir and then mkdirs; returns false only when the directory is missing and both calls
     * fail.
     */
    private boolean checkOpt() {
        boolean result = false;
        String optDir = LoaderPathUtils.getOptDir(mContext);
        File file = new File(optDir);
        if (!file.exists()) {
            result = file.mkdir();
            if (!result) {
                result = file.mkdirs();
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static JarLoadManager getInstance(Context context) {

        if (null == instance) {
            synchronized (JarLoadManager.class) {
                if (null == instance) {
                    instance = new JarLoadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Size and MD5 are read from the file at optFile; File.length() gives 0 when the file is
     * missing.
     */
    private JarInfo getJarInfo(int version, String optFile) {
        JarInfo jarInfo = new JarInfo();
        jarInfo.setVersion(version);
        jarInfo.setFilePath(optFile);
        File file = new File(optFile);
        jarInfo.setFileSize(file.length());
        String md5 = EncodeUtils.getMD5FromFile(optFile);
        jarInfo.setJarMd5(md5);
        return jarInfo;
    }

    /**
     * The version comes from the file name through HotFixJarHelper, not from
     * ResourceLoadResult.mVersion.
     */
    private int getJarVersionFromFilePath(String jarFilePath) {
        File file = new File(jarFilePath);
        String jarFileName = file.getName();
        int jarVerCode = HotFixJarHelper.getJarVerCodeFromName(jarFileName);
        return jarVerCode;
    }

    /**
     * Records the error on the given result only; the stored current result is left unchanged.
     */
    private void loadFailed(JarLoadResult jarLoadResult, int code, String msg) {
        jarLoadResult.setErrorCode(code);
        jarLoadResult.setErrorMsg(msg);
        Logger.log("loadFailed(): code: " + code + "; msg: " + msg);
    }

    private void loadSuccess(int version, JarLoadResult jarLoadResult) {
        Logger.log("loadSuccess(): " + version);
        synchronized (lock) {
            // The condition must be strictly greater: with version 5 current, another load of 5 is
            // ignored and a load of 6 replaces it. The check repeats the one in loadJar because
            // that one runs outside the lock.
            if (this.jarLoadResult == null || version > getCurrentJarVersion()) {
                this.jarLoadResult = jarLoadResult;
            } else {
                Logger.log("loadSuccess() cur_version: " + getCurrentJarVersion());
            }
        }
    }

    /**
     * Creates HotFixProxyClient through its no-argument constructor; returns null only for a null
     * loader.
     */
    private IHotFixProxyInterface newHotFixClient(ClassLoader loader) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        if (loader == null) {
            return null;
        }
        Class<?> proxyClass = loader.loadClass("com.ixvonex.extractor.dex.HotFixProxyClient");
        return (IHotFixProxyInterface) proxyClass.newInstance();
    }

    /**
     * -1 when nothing is loaded, so any version of 0 or above counts as newer.
     */
    public int getCurrentJarVersion() {
        if (jarLoadResult != null) {
            JarInfo jarInfo = jarLoadResult.getJarInfo();
            if (jarInfo != null) {
                return jarInfo.getVersion();
            }
        }
        return -1;
    }

    /**
     * Optimized dex goes to the opt directory, or to the base directory if the opt directory could
     * not be created. The app's class loader is the parent, so the shared interface types resolve
     * to the host's classes and the cast in newHotFixClient holds.
     */
    public DexClassLoader getDexClassLoader(String jarFilePath) {
        checkOpt();
        String optDir = LoaderPathUtils.getOptDir(mContext);
        if (!new File(optDir).exists()) {
            optDir = LoaderPathUtils.getBaseDir(mContext);
        }
        String libsDir = LoaderPathUtils.getLibsDir(mContext);
        File file = new File(libsDir);
        if (!file.exists()) {
            file.mkdir();
        }
        return new DexClassLoader(jarFilePath, optDir, libsDir, mContext.getClassLoader());
    }

    /**
     * Passes the command number to the proxy's factory; null until setProxyClientCallBack has
     * created the proxy.
     */
    public IHotFixBase getHotFixInterface(int cmd) {
        if (iHotFixProxyInterface != null) {
            return iHotFixProxyInterface.createInterface(cmd);
        }
        return null;
    }

    public ILoginCookie getLoginCookie() {
        if (iHotFixProxyInterface != null) {
            return iHotFixProxyInterface.getLoginCookieHandle();
        }
        return null;
    }

    public JarLoadResult loadJar(ResourceLoadResult resourceLoadResult) {
        // A new result for this call; it becomes current only through loadSuccess.
        JarLoadResult jarLoadResult = new JarLoadResult();
        if (resourceLoadResult == null) {
            loadFailed(jarLoadResult, 3001, "loadResource error");
            return jarLoadResult;
        }

        JarInfo jarInfo = new JarInfo();
        jarInfo.setFilePath(resourceLoadResult.mFilePath);
        jarInfo.setVersion(resourceLoadResult.mVersion);

        jarLoadResult.setJarInfo(jarInfo);

        File file = new File(resourceLoadResult.mFilePath);
        if (!file.exists()) {
            loadFailed(jarLoadResult, 3001, "jar file not found");
            return jarLoadResult;
        }

        int jarVersion = getJarVersionFromFilePath(resourceLoadResult.mFilePath);
        // Loads only when nothing is current or the file-name version is higher than the current
        // one. Otherwise the existing current result is returned and the new one is dropped.
        if (this.jarLoadResult == null || jarVersion > getCurrentJarVersion()) {
            //Just do once load;
        } else {
            return this.jarLoadResult;
        }

        Logger.log("loadJar: " + resourceLoadResult.mFilePath);

        // Each attempt that passes the version check creates a new loader.
        DexClassLoader mDexClassLoader = getDexClassLoader(resourceLoadResult.mFilePath);
        try {
            if (checkLoaderState(mDexClassLoader)) {
                // The error code is set to 0 before the handoff, but loadSuccess still keeps the
                // stored result if a concurrent call already stored an equal or higher version.
                jarLoadResult.setErrorCode(0);
                jarLoadResult.setClassLoader(mDexClassLoader);
                loadSuccess(jarVersion, jarLoadResult);
            } else {
                Logger.error("load dex not available");
                loadFailed(jarLoadResult, 3005, "checkLoaderState() not available");
            }
        } catch (NoClassDefFoundError error) {
            Logger.logException(error);
            loadFailed(jarLoadResult, 3005, error.getClass().getSimpleName() + Log.getStackTraceString(error));
        } catch (NoSuchMethodError error) {
            Logger.logException(error);
            loadFailed(jarLoadResult, 3005, error.getClass().getSimpleName() + Log.getStackTraceString(error));
        } catch (NoSuchFieldError error) {
            Logger.logException(error);
            loadFailed(jarLoadResult, 3005, error.getClass().getSimpleName() + Log.getStackTraceString(error));
        } catch (Throwable e) {
            Logger.logException(e);
            loadFailed(jarLoadResult, 3005, "Exception " + Log.getStackTraceString(e));
        }
        return jarLoadResult;
    }

    public void setProxyClientCallBack(IHotFixLog hotFixLog,
                                       IHotFixHttpRequest iHotFixHttpRequest,
                                       IHotFixGetter iHotFixGetter,
                                       IHotFixConfigCenter iHotFixConfigCenter) {

        Logger.log("setProxyClientCallBack() -- ");
        synchronized (lock) {
            // Does nothing when no jar has been loaded.
            if (jarLoadResult != null) {
                try {
                    // The old proxy is torn down only when it came from a different loader. A new
                    // proxy is created in every case, so a second call replaces the proxy even
                    // when the loader has not changed.
                    if (iHotFixProxyInterface != null &&
                            iHotFixProxyInterface.getClass().getClassLoader() != jarLoadResult.getClassLoader()) {
                        try {
                            iHotFixProxyInterface.teardown();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }

                    // setup runs only after all four callbacks are set; any Throwable here is
                    // logged and not rethrown.
                    iHotFixProxyInterface = newHotFixClient(jarLoadResult.getClassLoader());
                    if (iHotFixProxyInterface != null) {
                        iHotFixProxyInterface.setLog(hotFixLog);
                        iHotFixProxyInterface.setHttp(iHotFixHttpRequest);
                        iHotFixProxyInterface.setGetter(iHotFixGetter);
                        iHotFixProxyInterface.setConfigCenter(iHotFixConfigCenter);
                        iHotFixProxyInterface.setup();
                    }
                } catch (Throwable throwable) {
                    Logger.error(Log.getStackTraceString(throwable));
                }
            }
        }
    }
}
