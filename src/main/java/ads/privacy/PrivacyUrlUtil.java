/*
 * Builds links for the privacy, ad-info, OAID, OAID-statistics and ad-explanation pages and hands
 * each one to a ResultCallback from a network executor thread. Each request method first runs
 * init, which reloads region, country code, base URL and server host into static fields. It then
 * rewrites the country code for its page and appends a resource path to both the base URL and the
 * server host, falling back to the server host when the base URL is empty. buildUrlParams adds
 * query parameters and fills the shared ConsentInfo. dispatchUrl delivers the URL and notifies the
 * registered InfoReadyListener, and every request reads and writes the same static fields.
 */
package ads.privacy;

import android.content.Context;
import android.text.TextUtils;

import ads.core.DeviceManager;
import ads.core.EventStoreFactory;
import ads.core.Logger;

import com.huawei.openalliance.ab.ppskit.beans.inner.CountryCodeBean;
import com.huawei.openalliance.ab.ppskit.utils.ServerConfig;

import java.util.Locale;

import app.util3.AppContexts;
import app.util3.AppSettings;
import app.util3.AsyncExecutor;
import app.util3.DeviceInfoUtil;
import app.util3.Masker;
import app.util3.StringUtils;

public class PrivacyUrlUtil {

    /**
     * Holds the base URL from loadConfig; each request replaces it with its full page URL, so it
     * holds only the base right after init.
     */
    public static String grsUrl = "";
    /**
     * Starts as the raw code from loadConfig and is then rewritten per request; an UNKNOWN code is
     * what the requests map to CN, NOSERVICE or EU.
     */
    public static String countryCode = "UNKNOWN";
    /**
     * Notified after every delivery, whether or not a URL was produced.
     */
    public static InfoReadyListener listener = null;
    public static boolean inChina = false;
    /**
     * Stays null until the first loadConfig, and each init replaces it, dropping any values set by
     * an earlier request.
     */
    public static ConsentInfo consentInfo;
    /**
     * Reset from a string resource on each init, then extended with the page path so it can serve
     * as the fallback URL.
     */
    public static String serverHost = "";

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        loadConfig(context);
    }

    /**
     * 设置Listener
     *
     * @param listener Listener
     */
    public static void setListener(InfoReadyListener listener) {
        PrivacyUrlUtil.listener = listener;
    }

    /**
     * 是否在中国
     *
     * @return 在中国返回true，否则返回false
     */
    public static boolean isInChina() {
        return inChina;
    }

    /**
     * 获取国家码
     *
     * @return 国家码
     */
    public static String getCountryCode() {
        return countryCode;
    }

    /**
     * Must run before each request builds its URL. It resets grsUrl and serverHost, so appending a
     * path afterwards yields one path rather than a chain of paths left by earlier requests.
     */
    public static void loadConfig(Context context) {
        inChina = DeviceManager.getDeviceInfo(context).isInChina();
        CountryCodeBean countryCodeBean = new CountryCodeBean(context);
        countryCode = countryCodeBean.a();
        // Saves the code as read, before any request rewrites it.
        AppSettings.getInstance(context).setCountryCode(countryCode);
        consentInfo = new ConsentInfo();
        grsUrl = EventStoreFactory.getInstance(context).buildRequest(
                context, ServerConfig.a(), countryCode, ServerConfig.e(), "privacyBaseUrl"
                + StringUtils.getBaseSuffix(context));
        if (Logger.isDebugEnabled()) {
            Logger.debug("PrivacyUrlUtil", "app: %s base url for %s is: %s",
                    ServerConfig.a(), "privacyBaseUrl", Masker.mask(grsUrl));
        }
        serverHost = StringUtils.getStringRes(context, "hiad_privacyServer_host");
    }

    /**
     * 请求查询广告信息数据地址
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public static void requestAdInfoUrl(Context context, ResultCallback callback) {
        // Work runs on the network executor, so the callback and the listener fire on that thread,
        // not on the caller's.
        AsyncExecutor.executeNet(new Runnable() {
            @Override
            public void run() {
                Logger.info("PrivacyUrlUtil", "config ad info url.");
                init(context);
                boolean inUkChinese = AppContexts.isChineseRegion(context);
                // In a Chinese region the detected region overrides the code: inside China the
                // code becomes CN, and outside it a CN code is cleared to UNKNOWN.
                if (inUkChinese) {
                    final String ChinaCode = "CN";
                    if (isInChina()) {
                        setCountryCode(ChinaCode);
                    } else {
                        if (getCountryCode().equalsIgnoreCase(ChinaCode)) {
                            setCountryCode("UNKNOWN");
                        }
                    }
                }
                // Replaces UNKNOWN according to region. For example, in a Chinese region but not
                // in China, a code of CN becomes UNKNOWN above and then NOSERVICE here, so the
                // path ends in NOSERVICE.
                if (isInChina()) {
                    setCountryCode("UNKNOWN".equalsIgnoreCase(getCountryCode())
                            ? "CN" : getCountryCode());
                } else {
                    setCountryCode("UNKNOWN".equalsIgnoreCase(getCountryCode())
                            ? "NOSERVICE" : getCountryCode());
                }
                String privacyPath = StringUtils.getStringRes(context, "hiad_adInfoPath") + getCountryCode();
                Logger.infoFormat("PrivacyUrlUtil", "adInfo Path = %s", privacyPath);
                // The path is added to the server host too, so the fallback in the empty-base
                // branch is a complete page URL.
                setServerHost(getServerHost() + privacyPath);

                String privacyUrl;
                if (TextUtils.isEmpty(getGrsUrl())) {
                    Logger.info("PrivacyUrlUtil", "grs url return null or empty, use local defalut url.");
                    privacyUrl = getServerHost();
                } else {
                    privacyUrl = getGrsUrl() + privacyPath;
                }
                // From here on, grsUrl holds the full page URL that buildUrl receives.
                setGrsUrl(privacyUrl);
                String version = isInChina() ? "20191227" : "20210414";
                String url = buildUrl(context, getGrsUrl(), version);
                if (Logger.isDebugEnabled()) {
                    Logger.debug("PrivacyUrlUtil", "ad info url= %s", Masker.mask(url));
                }
                deliverUrl(url, callback);
            }

        });
    }

    /**
     * 请求隐私政策链接地址
     *
     * @param context        上下文
     * @param callback       回调接口
     * @param isExcludeChina 针对excludeChina参数的值
     */
    public static void requestPrivacyUrl(Context context, ResultCallback callback,
                                         boolean isExcludeChina) {
        AsyncExecutor.executeNet(new Runnable() {
            @Override
            public void run() {
                Logger.info("PrivacyUrlUtil", "config privacy statement url.");
                init(context);
                String privacyPath;
                // Three cases: in China and not excluded uses the third-party path; in China and
                // excluded uses the plain privacy path; elsewhere uses the overseas path. An
                // UNKNOWN code becomes CN in the first two cases and EU in the last.
                if (isInChina() && !isExcludeChina) {
                    setCountryCode("UNKNOWN".equalsIgnoreCase(getCountryCode())
                            ? "CN" : getCountryCode());
                    privacyPath = StringUtils.getStringRes(context, "hiad_privacyThirdPath")
                            + getCountryCode();
                } else if (isInChina()) {
                    setCountryCode("UNKNOWN".equalsIgnoreCase(getCountryCode())
                            ? "CN" : getCountryCode());
                    privacyPath = StringUtils.getStringRes(context, "hiad_privacyPath") + getCountryCode();
                } else {
                    setCountryCode("UNKNOWN".equalsIgnoreCase(getCountryCode())
                            ? "EU" : getCountryCode());
                    privacyPath = StringUtils.getStringRes(context, "hiad_privacyOverseaPath")
                            + getCountryCode();
                }

                setServerHost(getServerHost() + privacyPath);
                String privacyUrl;
                if (TextUtils.isEmpty(getGrsUrl())) {
                    Logger.info("PrivacyUrlUtil", "grs url return null or empty, use local defalut url.");
                    privacyUrl = getServerHost();
                } else {
                    privacyUrl = getGrsUrl() + privacyPath;
                }
                setGrsUrl(privacyUrl);
                // Set after the code is final; for example, outside China an UNKNOWN code gives EU
                // and a uuid of privacyEU. The third-party China case overrides it below, and
                // since buildUrlParams never touches uuid, this value is what the listener sees.
                getConsentInfo().setUuid("privacy" + getCountryCode());
                String version = "20210414";
                // Outside China the default version stays. Both China cases switch the version,
                // and only the third-party case also changes the uuid.
                if (isInChina() && isExcludeChina) {
                    version = "20210407";
                } else if (isInChina() && !isExcludeChina) {
                    getConsentInfo().setUuid("privacyThirdCN");
                    version = "20210407";
                }
                String url = buildUrl(context, getGrsUrl(), version);
                if (Logger.isDebugEnabled()) {
                    Logger.debug("PrivacyUrlUtil", "privacy statement url= %s", Masker.mask(url));
                }
                deliverUrl(url, callback);
            }
        });
    }

    /**
     * 获取关于OAID上报功能的URL地址
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public static void requestOaidUrl(Context context, ResultCallback callback) {
        AsyncExecutor.executeNet(new Runnable() {
            @Override
            public void run() {
                init(context);
                // The path always ends in COMMON and the country code is not adjusted, so
                // consentInfo receives the code exactly as loadConfig read it.
                String oaidPriPath = StringUtils.getStringRes(context, "hiad_oaidPath") + "COMMON";
                setServerHost(getServerHost() + oaidPriPath);
                String oaidUrl;
                if (TextUtils.isEmpty(getGrsUrl())) {
                    Logger.info("PrivacyUrlUtil", "grs url return null or empty, use local defalut url.");
                    oaidUrl = getServerHost();
                } else {
                    oaidUrl = getGrsUrl() + oaidPriPath;
                }
                setGrsUrl(oaidUrl);
                String url = buildUrl(context, getGrsUrl(), "20201031");
                if (Logger.isDebugEnabled()) {
                    Logger.debug("PrivacyUrlUtil", "about oaid url= %s", Masker.mask(url));
                }
                deliverUrl(url, callback);
            }
        });
    }

    /**
     * 获取关于OAID统计收集功能的URL地址
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public static void requestOaidStatisticsUrl(Context context, ResultCallback callback) {
        AsyncExecutor.executeNet(new Runnable() {
            @Override
            public void run() {
                init(context);
                String oaidStatisticsPath;
                // The detected code is ignored and forced to OVERSEA or CN by region; both cases
                // read the same path resource.
                if (!isInChina()) {
                    setCountryCode("OVERSEA");
                    oaidStatisticsPath = StringUtils.getStringRes(context, "hiad_statisticsPath")
                            + getCountryCode();
                } else {
                    Logger.warn("PrivacyUrlUtil", "should never enter here, oaid statistics not"
                            + " available for China rom.");
                    setCountryCode("CN");
                    oaidStatisticsPath = StringUtils.getStringRes(context, "hiad_statisticsPath")
                            + getCountryCode();
                }

                setServerHost(getServerHost() + oaidStatisticsPath);
                String oaidUrl;
                if (TextUtils.isEmpty(getGrsUrl())) {
                    Logger.info("PrivacyUrlUtil", "grs url return null or empty, use local defalut url.");
                    oaidUrl = getServerHost();
                } else {
                    oaidUrl = getGrsUrl() + oaidStatisticsPath;
                }
                setGrsUrl(oaidUrl);
                String url = buildUrl(context, getGrsUrl(), "20210414");
                if (Logger.isDebugEnabled()) {
                    Logger.debug("PrivacyUrlUtil", "oaid statistics url= %s", Masker.mask(url));
                }
                deliverUrl(url, callback);
            }

        });
    }

    /**
     * 获取关于此广告页面链接地址
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public static void requestWhyThisAdUrl(Context context, ResultCallback callback) {
        AsyncExecutor.executeNet(new Runnable() {
            @Override
            public void run() {
                Logger.info("PrivacyUrlUtil", "config whyThisAdStatement url.");
                init(context);
                String whyThisAdStatementPath;
                // The region goes into the path as a country parameter instead of into
                // countryCode, so consentInfo keeps the code loadConfig read.
                if (isInChina()) {
                    whyThisAdStatementPath = StringUtils.getStringRes(context, "haid_third_ad_info")
                            + "country=CN";
                } else {
                    whyThisAdStatementPath = StringUtils.getStringRes(context, "haid_third_ad_info")
                            + "country=OVERSEA";
                }
                setServerHost(getServerHost() + whyThisAdStatementPath);
                String adStatementUrl;
                if (TextUtils.isEmpty(getGrsUrl())) {
                    Logger.info("PrivacyUrlUtil", "grs url return null or empty, use local defalut url.");
                    adStatementUrl = getServerHost();
                } else {
                    adStatementUrl = getGrsUrl() + whyThisAdStatementPath;
                }
                setGrsUrl(adStatementUrl);

                String url = buildUrl(context, getGrsUrl(), "20210414");
                if (Logger.isDebugEnabled()) {
                    Logger.debug("PrivacyUrlUtil", "whyThisAdStatement url= %s", Masker.mask(url));
                }
                deliverUrl(url, callback);
            }
        });
    }

    /**
     * These setters return the stored value, which the request methods do not use.
     */
    public static String setGrsUrl(String url){
        grsUrl = url;
        return grsUrl;
    }

    public static String getGrsUrl() {
        return grsUrl;
    }

    public static String setCountryCode(String url){
        countryCode = url;
        return countryCode;
    }

    public static String setServerHost(String url){
        serverHost = url;
        return serverHost;
    }

    public static String getServerHost() {
        return serverHost;
    }

    /**
     * 添加参数的url
     *
     * @param context 上下文
     * @param url     url 不带参数
     * @param version 版本号
     * @return url 带参数的完整链接
     */
    public static String buildUrl(Context context, String url, String version) {
        return buildUrlParams(context, url, version);
    }

    /**
     * init must have run first, because consentInfo is null until loadConfig creates it. This also
     * records the version, country code and locale into the shared consentInfo, which the listener reads
     * after delivery. For example, a default locale of en_US gives language "en-us", so the URL
     * ends with "&language=en-us&version=", then the version, then "&script=" and the script.
     */
    public static String buildUrlParams(Context context, String rootUrl, String version) {
        String language = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault())
                + "-" + Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());

        String script = DeviceInfoUtil.getScript(context);

        consentInfo.setVersion(version);
        consentInfo.setCountryCode(getCountryCode());
        consentInfo.setLanguage(language);

        return rootUrl + "&language=" + language + "&version=" + version + "&script=" + script;
    }

    public static void deliverUrl(String url, ResultCallback callback) {
        dispatchUrl(url, callback);
    }

    /**
     * Calls exactly one of onResult or onDone, then the listener, all on the current thread.
     */
    public static void dispatchUrl(String url, ResultCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            callback.onResult(url);
        } else {
            callback.onDone();
        }
        // Copied into a local so that a concurrent setListener(null) between the check and the
        // call cannot cause a null dereference.
        InfoReadyListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onInfoReady(consentInfo);
        }
    }

    /**
     * 获取关于隐私的所有信息
     *
     * @return 隐私信息
     */
    public static ConsentInfo getConsentInfo() {
        // Returns null before the first init. Each init replaces the object, so a reference held
        // by a caller stops seeing later requests.
        return consentInfo;
    }
}
