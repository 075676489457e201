/*
 * Opens an AR detail screen for an ad content record after checking, in order, that the record
 * exists, the XR kit feature is present, the record's metadata lists XR infos, both the AR engine
 * and solnoTra packages resolve, and every XR info has its unpacked files on disk. The first
 * failed check reports a reason code through the reporter's onStart, logs, and returns the result
 * of fallback(). isArPrepared locates each XR info's unpacked directory, findArFile picks the file
 * inside it, and openArActivity records the arDetail destination and launches.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.featurelayer.sharedfeature.xrkit.sdk.remoteloader.XrKitFeatureFactory;
import com.huawei.openalliance.ab.ppskit.beans.metadata.ImageInfo;
import com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ab.ppskit.beans.metadata.XRInfo;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import app.util3.ArEngineUtils;
import app.util3.CollectionUtils;
import app.util3.FileNameUtils;
import app.util3.StringUtils;

import ads.file.FileMatcher;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ArAction extends ActionHandler {
    /**
     * Passed unchanged to ArLauncher together with autoPlay when the activity starts.
     */
    public String extraParam;
    public boolean autoPlay;
    /**
     * Receives one onStart call with a reason code for the failed precondition in perform; a fresh
     * StatusReporter is built for each action.
     */
    public ReportEventListener reporter;

    public ArAction(Context context, ContentRecord contentRecord, boolean autoPlay, String extraParam) {
        super(context, contentRecord);
        this.extraParam = extraParam;
        this.autoPlay = autoPlay;
        this.reporter = new StatusReporter(context);
    }

    @Override
    public boolean perform() {
        if (record == null) {
            reporter.onStart(context.getPackageName(), record, "contentNull");
            Logger.warn("OpenArAction", "contentRecord is null");
            return fallback();
        }
        // Any exception from the feature probe is treated like a missing feature and reported with
        // the same solnoTraNoExist code.
        try {
            boolean isSolnoTraFeatureFactoryExist = XrKitFeatureFactory.isSolnoTraExist(context);
            if (!isSolnoTraFeatureFactoryExist) {
                reporter.onStart(context.getPackageName(), record, "solnoTraNoExist");
                Logger.warn("OpenArAction", "Xr kit IS NOT EXIST");
                return fallback();
            }
        } catch (Exception e) {
            reporter.onStart(context.getPackageName(), record, "solnoTraNoExist");
            Logger.warn("OpenArAction", "XrKitFeatureFactory IS NOT EXIST");
            return fallback();
        }
        MetaData metaData = record.getMetaDataBean();
        if (metaData == null) {
            reporter.onStart(context.getPackageName(), record, "metaDataNull");
            Logger.warn("OpenArAction", "metaData is null");
            return fallback();
        }
        List<XRInfo> xrInfos = metaData.getXrInfos();
        if (CollectionUtils.isEmpty(xrInfos)) {
            reporter.onStart(context.getPackageName(), record, "xrInfosNull");
            Logger.warn("OpenArAction", "xrInfos is null");
            return fallback();
        }
        String arEnginePackageName = ArEngineUtils.getArEnginePackage(context);
        String solnoTraPackageName = ArEngineUtils.getSolnoTraPackage(context);
        // Both packages must resolve; a blank name for either one fails the whole action with a
        // single combined reason code.
        if (StringUtils.isBlank(arEnginePackageName) || StringUtils.isBlank(solnoTraPackageName)) {
            reporter.onStart(context.getPackageName(), record, "arEngineorSolnoTraNoExist");
            Logger.info("OpenArAction", "arEngine or solnoTra not exist");
            return fallback();
        }
        // All XR infos must be prepared: the first one that is not stops the loop, so in a list of
        // three whose second lacks files the third is never checked.
        for (XRInfo xrInfo : xrInfos) {
            if (!isArPrepared(xrInfo)) {
                reporter.onStart(context.getPackageName(), record, "arContentNoPrepared");
                Logger.info("OpenArAction", "ar content is not prepared");
                return fallback();
            }
        }
        Logger.info("OpenArAction", "handle AR Activity action");
        // Reached only after every check passes; openArActivity always returns true.
        return openArActivity(record);
    }

    /**
     * Returns the canonical path of the first matching entry in listing order, or null when none
     * matches. With a blank file name any entry FileMatcher accepts as an AR file wins; otherwise
     * the entry name must equal the normalized file name exactly. It iterates listFiles()
     * directly, so callers first confirm the directory exists and lists entries, as isArPrepared
     * does.
     */
    public final String findArFile(XRInfo xrInfo, String arFileDirPath) throws IOException {
        String path = null;
        String arFileName = StringUtils.normalize(xrInfo.getFileName());
        File dir = new File(arFileDirPath);
        File[] subFiles = dir.listFiles();
        if (StringUtils.isBlank(arFileName)) {
            for (File file : subFiles) {
                if (FileMatcher.isArFile(file.getName())) {
                    path = file.getCanonicalPath();
                    break;
                }
            }
        } else {
            for (File file : subFiles) {
                if (file.getName().equals(arFileName)) {
                    path = file.getCanonicalPath();
                    break;
                }
            }
        }
        return path;
    }

    public final boolean isArPrepared(XRInfo xrInfo) {
        ImageInfo imageInfo = xrInfo.getImageInfo();
        if (imageInfo == null) {
            return false;
        }
        File arDir = AppFileDirs.getDir(context, "ar");
        try {
            String zipUri = imageInfo.getUrl();
            String name = FileNameUtils.toFileName(zipUri);
            // The unpacked directory name is "arzip" joined to the name derived from the image URL
            // with no separator: a derived name of x1 gives <ar dir>/arzipx1.
            String arFileDirPath = arDir.getCanonicalPath() + File.separator + "arzip" + name;
            File fileDir = new File(arFileDirPath);
            if (!fileDir.exists() || !fileDir.isDirectory()) {
                Logger.info("OpenArAction", "unzip file not exist or is not directory");
                return false;
            }
            File[] arFiles = fileDir.listFiles();
            // An existing but empty directory counts as not prepared before any name matching is
            // tried.
            if (CollectionUtils.isEmptyArray(arFiles)) {
                Logger.info("OpenArAction", "unzip file dir is empty");
                return false;
            }
            String arFile = findArFile(xrInfo, arFileDirPath);
            // A null or empty path from findArFile falls through to the final false.
            if (!TextUtils.isEmpty(arFile)) {
                return true;
            }
        } catch (IOException e) {
            // Failures are logged by exception class only and read as not prepared instead of
            // reaching perform.
            Logger.info("OpenArAction", "IOException ar content is not prepared:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            Logger.info("OpenArAction", "Exception ar content is not prepared:" + e.getClass().getSimpleName());
        }
        return false;
    }

    public final boolean openArActivity(ContentRecord contentRecord) {
        // The destination is set before launching, and the result does not depend on whether the
        // launch succeeds.
        setDestination("arDetail");
        ArLauncher.startArActivity(context, contentRecord, extraParam, autoPlay);
        return true;
    }
}
