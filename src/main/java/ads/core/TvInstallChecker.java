/*
 * Checks whether any installed package's signing certificates match the management certificate
 * table. If one does, it clears all stored ad contents with code 16 and an "already installed
 * mgtApk" note. The check runs on AsyncExecutor when started through checkAllInstalledApks.
 */
package ads.core;

import android.content.Context;

import app.util3.AppContexts;
import app.util3.AppInfoUtils;
import app.util3.AsyncExecutor;
import ads.db.AdDbHelper;
import ads.db.MgtCertRecordDao;

import java.util.List;

public class TvInstallChecker {
    public static TvInstallChecker instance;
    public static final byte[] lock = new byte[0];
    public Context context;

    public TvInstallChecker(Context context) {
        // Keeps the application context, so the singleton doesn't retain whatever context first
        // created it.
        this.context = context.getApplicationContext();
    }

    public static TvInstallChecker getInstance(Context context) {
        // Only the context from the first call is used; later calls get the same instance and
        // their context is ignored.
        synchronized (lock) {
            if (instance == null) {
                instance = new TvInstallChecker(context);
            }
        }
        return instance;
    }

    /**
     * Returns at once; the scan and any clearing happen later on the executor thread.
     */
    public void checkAllInstalledApks() {
        Logger.info("TvInstallChecker", "checkAllInstalledApkInMgt");
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (TvInstallChecker.this.hasInstalledApksInMgt()) {
                    AdDbHelper.getInstance(TvInstallChecker.this.context).clearAllContents(16, "already installed mgtApk");
                }
            }
        });
    }

    /**
     * Returns false when no packages are reported or the table is empty. Otherwise it returns true
     * at the first package whose SHA-256 list is non-empty and passes checkIsIn.
     */
    public boolean hasInstalledApksInMgt() {
        Logger.info("TvInstallChecker", "isInstalledApksInMgt");
        List<String> allInstalledPkgs = AppContexts.getInstalledPackages(this.context);
        if (allInstalledPkgs == null || allInstalledPkgs.size() <= 0) {
            return false;
        }
        // Testing the table first skips computing certificate hashes for every package when
        // nothing could match.
        if (MgtCertRecordDao.create(this.context).isTableEmpty()) {
            Logger.info("TvInstallChecker", "isInstalledApksInMgt, no mgt");
            return false;
        }
        for (String pkgName : allInstalledPkgs) {
            List<String> sha256ByPkg = AppInfoUtils.getCertSha256List(this.context, pkgName);
            // A package with no certificate hashes is skipped rather than ending the scan.
            if (!(sha256ByPkg == null || sha256ByPkg.size() <= 0 || !MgtCertRecordDao.create(this.context).checkIsIn(pkgName, sha256ByPkg))) {
                return true;
            }
        }
        return false;
    }
}
