package ads.core;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.IPackageInstallObserver;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.openalliance.ab.ppskit.px_2;

import app.util3.AppInfoUtils;
import app.util3.DeviceInfoUtil;
import app.util3.ReflectUtil;
import app.util3.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * 静默安装器
 */
public class SilentInstaller {

    public Context context;

    public px_2 installQueue;

    private final static String ACTION_INSTALL_COMMIT = "com.huawei.hms.ppskit.install.ACTION_INSTALL_COMMIT";

    public SilentInstaller(Context context) {
        this.context = context;
    }

    /**
     * Writes the package into an installer session and commits it. The caller owns inputStream and
     * must close it. The session is closed on every path.
     */
    @TargetApi(21)
    public final void installViaSession(InputStream inputStream, String packageName, String packageInstaller) throws IOException {
        Logger.infoFormat("SilentInstaller", "install package: %s", packageName);
        PackageInstaller.Session session = null;
        int sessionId;
        OutputStream sessionStream = null;
        try {
            PackageInstaller packageInstaller2 = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(1);
            sessionParams.setAppPackageName(packageName);
            // Called by reflection because the installer package name is set through a setter that
            // is not public API.
            ReflectUtil.invoke(sessionParams, "setInstallerPackageName", new Class[]{String.class}, new Object[]{packageInstaller});
            sessionId = packageInstaller2.createSession(sessionParams);
            session = packageInstaller2.openSession(sessionId);
            // Offset 0 and length -1 mean the total size is unknown, so the stream is copied in 64
            // KiB chunks until EOF.
            sessionStream = session.openWrite("APP_INSTALL", 0, -1);
            byte[] buf = new byte[65536];
            while (true) {
                int readCnt = inputStream.read(buf);
                if (readCnt == -1) {
                    break;
                }
                sessionStream.write(buf, 0, readCnt);
            }
            // Bytes are synced to the session before commit; the stream is then closed and nulled
            // so finally does not close it again.
            session.fsync(sessionStream);
            StreamUtils.close(sessionStream);
            sessionStream = null;
            IntentSender commitIntent = createCommitIntent(context, sessionId, packageName);
            // Without a commit sender the session cannot report its result, so this is treated as
            // an I/O failure.
            if (commitIntent == null) {
                Logger.infoFormat("SilentInstaller", "intent sender create error package: %s", packageName);
                throw new IOException("intent sender create error");
            }
            session.commit(commitIntent);
        } finally {
            StreamUtils.close(sessionStream);
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Limited to this app's package, so only this app receives the commit broadcast. Using the
     * session id as request code keeps one PendingIntent per session instead of reusing one with
     * stale extras.
     */
    public final IntentSender createCommitIntent(Context context2, int sessionId, String packageName) {
        Intent intent = new Intent(ACTION_INSTALL_COMMIT);
        intent.putExtra("package_name", packageName);
        intent.setPackage(AppInfoUtils.getPackageName(context2));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context2, sessionId, intent, 0);
        if (pendingIntent == null) {
            return null;
        }
        return pendingIntent.getIntentSender();
    }

    /**
     * Used below API 24 through the hidden installPackage method. On success no result is sent
     * from here; the observer holds the listener. Any failure is logged and reported as -2.
     */
    public final void installLegacy(File file, String packageName, SlotCallback resultListener) {
        String msg = "silent install catch RuntimeException";
        try {
            PackageManager packageManager = context.getPackageManager();
            Method methodInstallPackage = PackageManager.class.getMethod("installPackage", new Class[]{Uri.class, IPackageInstallObserver.class, Integer.TYPE, String.class});
            Uri packageURI = Uri.fromFile(file);
            methodInstallPackage.invoke(packageManager, new Object[]{packageURI, new InstallObserver(resultListener), Integer.valueOf(2), packageName});
            return;
        } catch (RuntimeException unused) {
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append("silent install catch exception: ");
            sb.append(th.getClass().getSimpleName());
            msg = sb.toString();
        }
        Logger.warn("SilentInstaller", msg);
        notifyResult(resultListener, packageName, -2);
    }

    /**
     * When the queue refuses the package, the method returns without calling the listener.
     * IOException and other Exceptions are reported as -2. Errors close the stream and propagate
     * without a callback. On success the result is not reported here.
     */
    public final void installAboveApi24(File file, String packageName, String installerPackage, SlotCallback installResultListener) {
        if (installQueue == null) {
            installQueue = new px_2(context);
        }
        if (!installQueue.d(packageName, installResultListener)) {
            Logger.info("SilentInstaller", "package is already in installing");
            return;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            installViaSession(inputStream, packageName, installerPackage);
            StreamUtils.close(inputStream);
            return;
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("installAboveApi24 IOException: ");
            sb.append(e.getClass().getSimpleName());
            Logger.error("SilentInstaller", sb.toString());
        } catch (Exception e2) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("installAboveApi24 ");
            sb2.append(e2.getClass().getSimpleName());
            Logger.error("SilentInstaller", sb2.toString());
        } catch (Throwable th) {
            StreamUtils.close(inputStream);
            throw th;
        }
        notifyResult(installResultListener, packageName, -2);
        StreamUtils.close(inputStream);
    }

    /**
     * A null callback is allowed and simply ignored.
     */
    public final void notifyResult(SlotCallback callback, String packageName, int status) {
        if (callback != null) {
            callback.onResult(packageName, status);
        }
    }

    /**
     * Status -1 means bad input or a missing file, 0 means no install permission, and -2 comes
     * from a failed install attempt.
     */
    public void installPackage(String packagePath, String packageName, String installer, SlotCallback callback) {
        Logger.infoFormat("SilentInstaller", "installPackage:%s, installerPackage: %s", packageName, installer);
        if (context == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(packagePath)) {
            Logger.info("SilentInstaller", "install input params is null!");
            notifyResult(callback, packageName, -1);
            return;
        }
        File file = new File(packagePath);
        if (!file.exists()) {
            Logger.info("SilentInstaller", "file is not exist!");
            notifyResult(callback, packageName, -1);
        } else if (!DeviceInfoUtil.hasInstallPermission(context)) {
            Logger.info("SilentInstaller", "silent install has no permission");
            notifyResult(callback, packageName, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installAboveApi24(file, packageName, installer, callback);
        } else {
            installLegacy(file, packageName, callback);
        }
    }

    public static class InstallObserver extends IPackageInstallObserver.Stub {
        public SlotCallback callback;

        public InstallObserver(SlotCallback resultListener) {
            this.callback = resultListener;
        }

        @Override
        public void packageInstalled(String packageName, int returnCode) {
            if (callback != null) {
                callback.onResult(packageName, returnCode);
            }
        }
    }

}
