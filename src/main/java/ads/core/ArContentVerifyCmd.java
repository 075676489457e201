/*
 * Checks whether AR content cached for an app is usable on this device and answers with a status
 * string. verify runs its checks in a fixed order and returns the code of the first one that
 * fails, so a caller only ever sees one reason. Its last step asks isArContentReady about each XR
 * entry in the cached record's metadata. isArContentReady finds the unzipped directory for an
 * entry's image URL under the "ar" storage directory, and findModelFile then picks the model file
 * inside it.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import ads.db.AdDbHelper;
import ads.file.FileMatcher;
import app.util3.ArEngineUtils;
import app.util3.CollectionUtils;
import app.util3.DateFormatCache;
import app.util3.FileNameUtils;
import app.util3.StringUtils;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.remoteloader.XrKitFeatureFactory;
import com.huawei.openalliance.ab.ppskit.beans.metadata.ImageInfo;
import com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ab.ppskit.beans.metadata.XRInfo;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArContentVerifyCmd extends ApiHandler {
    private static final String TAG = "CmdArContentVertify";

    /**
     * Returned by verify once every XR entry passes isArContentReady.
     */
    public String successResult;

    public String failResult;

    public ArContentVerifyCmd() {
        super("arContentVertify");
        successResult = "1";
        failResult = "0";
    }

    @Override
    public String verify(Context context, String appInfoStr, String protocoVersion, String jsonStr) throws JSONException {
        // getString throws JSONException when "content" is absent, so a missing key propagates to
        // the caller instead of yielding "contentNull"; only a present but blank value maps to
        // that code.
        JSONObject jsonObject = new JSONObject(jsonStr);
        String appId = jsonObject.getString("content");
        // content为空时返回contentNull
        if (StringUtils.isBlank(appId)) {
            return "contentNull";
        }

        // EMUI版本不支持
        if (DateFormatCache.getEmuiApiLevel() < 10) {
            // Level 10 is the lowest level accepted, and any lower value ends the check before the
            // feature lookup.
            return "EmuiUnsupport";
        }

        // 若xrkit不存在返回xrKitNoExist
        try {
            // The lookup itself can throw, so an exception is reported with the same
            // "solnoTraNoExist" code as a false result.
            if (!XrKitFeatureFactory.isSolnoTraExist(context)) {
                Logger.warn(TAG, "Xr kit IS NOT EXIST");
                return "solnoTraNoExist";
            }
        } catch (Exception e) {
            Logger.warn(TAG, "XrKitFeatureFactory IS NOT EXIST");
            return "solnoTraNoExist";
        }

        // 获取数据库的中缓存数据
        ContentRecord contentRecord = AdDbHelper.getInstance(context).queryContentRecord(appInfoStr, appId);
        // The record is looked up by both the caller string and the content id; a failed lookup
        // gives "contentNull", the same code as a blank id.
        if (contentRecord == null) {
            Logger.info(TAG, "contentRecord is not exist");
            return "contentNull";
        }

        MetaData metaDataBean1 = contentRecord.getMetaDataBean();
        if (metaDataBean1 == null) {
            Logger.info(TAG, "metaData is not exist");
            return "metaDataNull";
        }

        List<XRInfo> XRInfos1 = metaDataBean1.getXrInfoList();
        if (CollectionUtils.isEmpty(XRInfos1)) {
            Logger.info(TAG, "xrInfoList is not exist");
            return "xrInfosNull";
        }

        // 判断arengine和xrkit是否存在
        String arEngineVersion = ArEngineUtils.getArEngineVersion(context);
        String solnoTraVersion = ArEngineUtils.getSolnoTraVersion(context);
        // Both version strings must be non-blank, and one missing is enough to fail.
        if (StringUtils.isBlank(arEngineVersion)
                || StringUtils.isBlank(solnoTraVersion)) {
            Logger.info(TAG, "arEngine or solnoTra not exist");
            return "arEngineorSolnoTraNoExist";
        }

        // Every entry must be ready; the loop stops at the first one that is not, so later entries
        // are never checked.
        for (XRInfo xrInfo : XRInfos1) {
            if (!isArContentReady(context, xrInfo)) {
                Logger.info(TAG, "ar Content is not prepared");
                return "arContentNoPrepared";
            }
        }
        return successResult;
    }


    /**
     * Returns false instead of throwing in each of these cases: missing image info, a missing,
     * non-directory or empty unzip directory, no matching model file, or any exception.
     */
    public final boolean isArContentReady(Context context, XRInfo xrinfo) {
        ImageInfo imageInfo = xrinfo.getImageInfo();
        if (imageInfo == null) return false;
        // 获取ar内容目录
        File contentDir = ContentSession.getStorageDir(context, "ar");
        try {
            // 获取ar压缩包名
            String arZipName = imageInfo.getUrl();

            // 获取解压文件名路径
            String contentPath = contentDir.getCanonicalPath() + File.separator + "arzip" + FileNameUtils.toSafeFileName(arZipName);
            // The path is the canonical storage directory, a separator, then "arzip" joined
            // directly to the safe form of the URL; for a safe name "abc" the path ends in
            // "arzipabc" with no separator between the two.
            File pathFile = new File(contentPath);
            if (!pathFile.exists() || !pathFile.isDirectory()) {
                Logger.info(TAG, "unzip file not exist or is not directory");
                return false;
            }

            // 判断解压目录是否为空
            File[] fileList = pathFile.listFiles();
            // A directory with no entries counts as not ready before any model file is searched.
            if (CollectionUtils.isArrayEmpty(fileList)) {
                Logger.info(TAG, "unzip file dir is empty");
                return false;
            }

            // 判断模型文件是否存在
            String arFilePath = findModelFile(xrinfo, contentPath);
            return !TextUtils.isEmpty(arFilePath);
        } catch (IOException e) {
            Logger.info(TAG, "IOException ar content is not prepared:" + e.getClass().getSimpleName());
            return false;
        } catch (Exception e) {
            Logger.info(TAG, "Exception ar content is not prepared:" + e.getClass().getSimpleName());
            return false;
        }
    }

    /**
     * 在指定的模型文件目录下，查找出该App配置对应的模型文件；未配置文件名时查找任一模型文件。
     */
    public final String findModelFile(XRInfo xrInfo, String contentPath) throws IOException {
        // Precondition: contentPath must name an existing directory, otherwise listFiles returns
        // null and the loops throw; isArContentReady checks this first. With a configured name,
        // only an entry whose name equals the normalized name exactly is accepted. Without one,
        // the first entry FileMatcher accepts wins, in whatever order listFiles returns them. Null
        // means nothing matched.
        String configFileName = StringUtils.normalize(xrInfo.getModelFileName());
        File[] subFileList = new File(contentPath).listFiles();

        // 未配置文件名时，查找任一模型文件
        if (StringUtils.isBlank(configFileName)) {
            for (File subFile : subFileList) {
                if (FileMatcher.isModelFile(subFile.getName())) {
                    return subFile.getCanonicalPath();
                }
            }
        } else {
            for (File subFile : subFileList) {
                if (subFile.getName().equals(configFileName)) {
                    return subFile.getCanonicalPath();
                }
            }
        }
        Logger.info(TAG, "checkArModelFileValid failed");
        return null;
    }

}
