/*
 * Turns a Base64 payload of the form "type|json" into an ad record and checks ad data against an
 * RSA signature. loadContentRecord chains decodeContent, then parseApiAdData, then
 * ApiDataConverter, and queues the resulting record for a database save on a background thread.
 * verifyContent digests the ad data and passes it to verifySignature, first with plain
 * SHA256withRSA and then with the PSS variant. The remaining methods are stateless checks that the
 * landing page uses on a record or on video metadata. The class holds no fields, so any instance
 * can be used from any thread.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.openalliance.ab.ppskit.beans.apidesign.ApiAdData;
import com.huawei.openalliance.ab.ppskit.beans.apidesign.ApiDataConverter;
import com.huawei.openalliance.ab.ppskit.beans.metadata.VideoInfo;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import ads.db.AdDbHelper;
import app.util3.AsyncExecutor;
import app.util3.DateFormatCache;
import app.util3.DigestUtils;
import app.util3.JsonUtil;
import app.util3.StringUtils;
import app.util3.Utf8Utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class LandingPageContentHelper {
    /**
     * 解析广告数据
     *
     * @param content 广告数据内容
     * @return 广告数据
     */
    public final ApiAdData parseApiAdData(final String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // The split is at the first '|', so the JSON part may itself contain '|'; for example
        // "0|{\"a\":\"x|y\"}" gives type "0" and the full JSON.
        final int posAdTyHead = content.indexOf("|");
        if (posAdTyHead < 0) {
            return null;
        }
        final String adTypeStr = content.substring(0, posAdTyHead);
        final String adDataStr = content.substring(posAdTyHead + 1);
        ApiAdData data = null;
        // Only type "0" is parsed; any other prefix, including an empty one as in "|{}", leaves
        // data null.
        if ("0".equalsIgnoreCase(adTypeStr)) {
            try {
                data = JsonUtil.fromJson(adDataStr, ApiAdData.class);
            } catch (Exception e) {
                Logger.warn("LandingPagePresenter", "retrive ApiAdData error: %s", e.getClass().getSimpleName());
            }
        }

        return data;
    }

    /**
     * 从广告数据中加载ContentRecord，并异步保存
     *
     * @param content 广告数据（base64编码）
     * @return ContentRecord
     */
    public ContentRecord loadContentRecord(Context context, final String content) {
        // A null or undecodable input gives null here, and that null is passed on to the
        // converter.
        final ApiAdData apiAdData = parseApiAdData(decodeContent(content));
        ContentRecord record = ApiDataConverter.g(apiAdData);
        if (record != null) {
            record.k2(4);
            final ContentRecord savedRecord = record;
            // The save runs after this method has returned, so callers get the record before it is
            // stored.
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AdDbHelper.getInstance(context).save(savedRecord);
                }
            });
        }
        return record;
    }

    public boolean canShowLandingPage(Context context, ContentRecord record) {
        // The record must be non-null. Because of the short-circuit, isSupported is only called
        // when the mode is not 2.
        return (ContentUtils.getMode(record.l0()) == 2 || DateFormatCache.isSupported(context));
    }

    public boolean isLandscapeVideo(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return false;
        }
        Float y = videoInfo.y();
        // A missing ratio counts as landscape, and so does any value of at least 1.0; for example,
        // 1.78 gives true and 0.56 gives false.
        return y == null || !(y.floatValue() < 1.0f);
    }

    /**
     * 验证内容信息，采用RSA + SHA256，验证广告数据和广告数据签名是否正确。
     * 验证时先采用RSA，失败后再尝试采用RSA/PSS算法验证。
     *
     * @param adData 广告数据
     * @param sig    签名
     * @return 数据和签名是否匹配
     */
    public boolean verifyContent(final String adData, final String sig) {
        if (TextUtils.isEmpty(adData) || TextUtils.isEmpty(sig)) {
            Logger.info("LandingPagePresenter", "content or sig empty, verifyContent failed.");
            return false;
        }
        // 验签的时候，先对Content做digest
        final String digest = DigestUtils.digest(StringUtils.encode(adData));
        try {
            // verifySignature catches its own exceptions and returns false, so the PSS attempt
            // still runs after a plain RSA failure.
            if (verifySignature(digest, sig, false)) {
                return true;
            }
            return verifySignature(digest, sig, true);
        } catch (Exception e) {
            Logger.error("LandingPagePresenter", "verifyContent error: %s", e.getClass().getSimpleName());
            return false;
        }
    }

    /**
     * 根据指定的RSA算法（PSS或非PSS）验证签名。
     *
     * @param digest 已签名数据
     * @param sig    签名
     * @param pss    是否是pss算法
     * @return 签名是否有效
     */
    public boolean verifySignature(String digest, String sig, boolean pss) {
        try {
            Signature signature = Signature.getInstance(pss ? "SHA256withRSA/PSS" : "SHA256withRSA");
            // The public key is rebuilt from the embedded X.509 bytes on every call.
            PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode("MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEA67s2IdcCvkfndK4BoR5JXuOkfzYM7z9y81CX++F2zFYW70OTbcBxweuaR3kRKW7bAGFLJ+D70Ih2NuZP1ZYoSrcft/bs6kZQEzm7PowrO3AGe7fQbRy2ayf2AQGhEe6xMTheH0TkaE0d+zW3ZneJ9O8KNkWACA4IUxwke1I/gc8JwjQlIL2+cfsgjUpVflJEzUFuADdJh57QgTYc7yt8bISmo4L9PmivOrQsIpD3DPYGqi9RCmGoQ8npEfXwy72FKy2aDBIkoNsgzwsBt1CcUY5dSEuodkiWXtaYUMcypaTf9pgCp35AWwQJcSeP7rGENbYhdesFs3maK8SYsYOUfZ0WgaukdS9gmXJ8gPwIMW4QDoDa+r5KK0MnvZWvg3pcbX/H2IwghnMWwsRRDLIJiP5sKiE7NW8Ld4z1sYOmLj42/WLoezKGK3Ul7z0pBvWH8DgklMzqsEc5E7Zf4rSWcNlYhywMhGwd2PWgYWta2nM+cjbJ6yLdcn9Tk1cnWhFFAgMBAAE=", 2)));
            signature.initVerify(generatePublic);
            // The digest's UTF-8 bytes are the signed message.
            signature.update(Utf8Utils.toBytes(digest));
            if (signature.verify(Base64.decode(sig.getBytes("UTF-8"), 2))) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Logger.error("LandingPagePresenter", "verify error: %s", e.getClass().getSimpleName());
            return false;
        }
    }

    /**
     * 将base64的content 解析成有意义的数据格式 xx|json
     *
     * @param content base64格式的数据
     * @return 解base64后的原生数据
     */
    public final String decodeContent(final String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String origContent = null;
        try {
            // Malformed Base64 throws inside this try block, so the method returns null rather
            // than propagating the exception.
            final byte[] contentByte = Base64.decode(content, 2);
            origContent = StringUtils.fromBytes(contentByte);
        } catch (Exception e) {
            Logger.warn("LandingPagePresenter", "retriveOrigContent error: %s", e.getClass().getSimpleName());
        }
        return origContent;
    }
}
