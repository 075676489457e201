/*
 * Takes a download-task update, checks the downloaded package and then starts its installation.
 * onTaskUpdate moves the work to AsyncExecutor. There, verifyApkFile checks that the file exists,
 * checks its size and, when the AppInfo asks for it, its SHA-256. saveChannelInfo then stores
 * channel data, and the task's mode chooses between startInstall and
 * AppInfoUtils.requestInstallAuth. A failed check shows a toast on the main thread and reports
 * progress code 6. Install events go to the task's DownloadEventReporter.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import ads.db.InstallChannelStore;
import app.res.StringRes;
import app.util3.AppInfoUtils;
import app.util3.AsyncExecutor;
import app.util3.FileNameUtils;
import app.util3.MainThreadHelper;

import com.huawei.openalliance.ab.ppskit.beans.metadata.LocalChannelInfo;
import com.huawei.openalliance.ab.ppskit.download.app.AppDownloadTask;
import com.huawei.openalliance.ab.ppskit.inter.data.AppInfo;

import java.io.File;

/**
 * 校验已下载的安装包并发起安装
 */
public class AppInstaller implements DownloadTaskListener
{

    public Context context;

    public AppInstaller(Context context)
    {
        // Only the application context is kept, so the installer does not hold on to a
        // shorter-lived context. With a null context the field stays null, and getContext then
        // returns null to the toast and auth calls.
        if (context != null)
        {
            this.context = context.getApplicationContext();
        }

    }

    @Override
    public void onTaskUpdate(AppDownloadTask task, ActionCallback callback)
    {
        // The AppInfo from e0() is dereferenced by every later step, so a task without one is
        // logged and dropped.
        if (task != null && task.e0() != null)
        {
            AppInfo appInfo = task.e0();
            String files = task.F();
            // Verification reads the whole file and may hash it, so it runs on AsyncExecutor
            // rather than on the caller's thread.
            AsyncExecutor.executeCal(new Runnable()
            {
                @Override
                public void run()
                {
                    if (verifyApkFile(appInfo, files, callback))
                    {
                        saveChannelInfo(appInfo, task);
                        String mode = task.h0();
                        // An empty mode or "3" is treated as "4", so a task with no mode goes to
                        // startInstall. Any other value, for example "1", goes to
                        // requestInstallAuth.
                        if (TextUtils.isEmpty(mode) || "3".equals(mode))
                        {
                            mode = "4";
                        }

                        if ("4".equals(mode))
                        {
                            // E0 gets the same value 4 that is reported with the installStart
                            // event.
                            task.E0(4);
                            dispatchInstallEvent(task, "installStart", 4);
                            startInstall(appInfo, files, task, callback);
                        }
                        else
                        {
                            AppInfoUtils.requestInstallAuth(getContext(AppInstaller.this), appInfo.getPackageName(), files, task, callback);
                        }

                    }
                }
            });
        }
        else
        {
            Logger.error("HmsProcessInstaller", "installApk task is null");
        }
    }

    public final void dispatchInstallEvent(AppDownloadTask task, String eventName, int status)
    {
        if (task != null)
        {
            DownloadEventReporter reporter = task.f0();
            if (reporter != null)
            {
                // Only installStart and installFail are forwarded. Any other name, a null task or
                // a task without a reporter is ignored.
                if ("installStart".equals(eventName))
                {
                    reporter.reportLoad(status, task.j0(), task.l0());
                }
                else if ("installFail".equals(eventName))
                {
                    reporter.reportSize(status, task.j0(), task.l0());
                }
            }
        }

    }

    public final void showErrorToast(AppInfo appInfo, int messageResId, ActionCallback callback)
    {
        // verifyApkFile runs on the background executor, so the toast is posted to the main
        // thread, and the callback then receives progress code 6.
        MainThreadHelper.post(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(getContext(AppInstaller.this), messageResId, Toast.LENGTH_SHORT).show();
                if (callback != null)
                {
                    callback.onProgress(6);
                }
            }
        });
    }

    public final boolean verifyApkFile(AppInfo appInfo, String filePath, ActionCallback callback)
    {
        int errorResId;
        // Each failing check only picks a message resource and falls through to the single toast
        // at the end. Only a file that passes every check returns true.
        if (!FileNameUtils.exists(filePath))
        {
            Logger.error("HmsProcessInstaller", "installApkViaHiFolder, file not exist");
            errorResId = StringRes.apkFileNotExist;
        }
        else
        {
            File file = new File(filePath);
            // A size mismatch deletes the file and reports apkFileInvalid; for example, an
            // expected size of 1000 bytes against 800 on disk. The SHA-256 check runs only after
            // the sizes match.
            if (appInfo.getFileSize() != file.length())
            {
                Logger.error("HmsProcessInstaller", "installApkViaHiFolder, file size error");
                FileNameUtils.deleteFile(file);
                errorResId = StringRes.apkFileInvalid;
            }
            else
            if (appInfo.isCheckSha256() && !FileNameUtils.verifySha256(appInfo.getSha256(), file))
            {
                Logger.error("HmsProcessInstaller", "installApkViaHiFolder, file sha256 error");
                FileNameUtils.deleteFile(file);
                errorResId = StringRes.apkFileInvalid;
            }
            else
            {
                return true;
            }
        }
        showErrorToast(appInfo, errorResId, callback);
        return false;
    }

    public final void saveChannelInfo(AppInfo appInfo, AppDownloadTask task)
    {
        String token;
        String channel;
        // Nothing is stored when appInfo is null or its s() value is empty.
        if (appInfo != null && !TextUtils.isEmpty(appInfo.s()))
        {
            channel = appInfo.s();
            int mode = appInfo.t();
            String packageName = appInfo.getPackageName();
            if (!TextUtils.isEmpty(channel))
            {
                // Without a task the token is empty; otherwise it comes from
                // AppInfoUtils.getInstallChannel for the task's b0() key. The result is stored
                // under the package name.
                if (task != null)
                {
                    String taskKey = task.b0();
                    token = AppInfoUtils.getInstallChannel(context, taskKey);
                }
                else
                {
                    token = "";
                }
                LocalChannelInfo info = new LocalChannelInfo(channel, mode, token);
                InstallChannelStore.obtain(context).putChannelInfo(packageName, info);
            }

        }
    }


    public final void startInstall(AppInfo appInfo, String filePath, AppDownloadTask task, ActionCallback callback)
    {
        // onStart fires before the silent install is handed to SilentInstallAuthProcessor.
        if (callback != null)
        {
            callback.onStart();
        }

        SilentInstallAuthProcessor.getInstance(context).installSilently(task, new SilentInstallAuthProcessor.InstallCallback() {
            @Override
            public void onResult(AppDownloadTask installTask, int resultCode, String message)
            {
                // A result of -1 is ignored. Any other code goes to the callback and is reported
                // as installFail with the task's g0() value. Any code except 1 also falls back to
                // requestInstallAuth.
                if (resultCode != -1)
                {
                    if (callback != null)
                    {
                        callback.onProgress(resultCode);
                    }

                    int status = installTask.g0();
                    dispatchInstallEvent(installTask, "installFail", status);
                    if (resultCode != 1)
                    {
                        AppInfoUtils.requestInstallAuth(getContext(AppInstaller.this), appInfo.getPackageName(), filePath, installTask, callback);
                    }
                }

            }
        });
    }

    /**
     * These static helpers only forward to the instance field and methods.
     */
    public static Context getContext(AppInstaller installer)
    {
        return installer.context;
    }

    public static void callDispatchInstallEvent(AppInstaller installer, AppDownloadTask task, String eventName, int status)
    {
        installer.dispatchInstallEvent(task, eventName, status);
    }

    public static void callSaveChannelInfo(AppInstaller installer, AppInfo info, AppDownloadTask task)
    {
        installer.saveChannelInfo(info, task);
    }

    public static void callStartInstall(AppInstaller installer, AppInfo info, String apkPath, AppDownloadTask task, ActionCallback callback)
    {
        installer.startInstall(info, apkPath, task, callback);
    }

    public static boolean callVerifyApkFile(AppInstaller installer, AppInfo info, String apkPath, ActionCallback callback)
    {
        return installer.verifyApkFile(info, apkPath, callback);
    }
}
