/*
 * Keeps the app's activation facts in ActivationPrefs: identifiers, install and first-open times,
 * version history, channel data and the did record. Several of these are cached in fields, so
 * reads after the first one skip storage. init must run once at start. It ensures a software id
 * exists, compares the stored version with the running one to set isFirstOpen or
 * isFirstOpenAfterUpdate, and then fills insttime, fstopen and onceinsttime. Channel values come
 * from the install IFetcher through forceRefreshChannelInfo, and getValue asks that fetcher before
 * falling back to prefs. The gaid is fetched on a background thread and stored when it arrives.
 */
package com.ixvonex.activation_impl.data;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.activation.ActivationPrefs;
import com.ixvonex.activation_impl.entity.DidEntity;
import com.ixvonex.activation_impl.logic.Activation;
import com.ixvonex.activation_interface.ISPActivationDataReader;
import com.ixvonex.channel.v1_impl.publish.ISPInstallManager;
import com.ixvonex.channel.v1_interface.IFetcher;

import app.util.DeviceInfo;

import kotlinx.coroutines.flow.StateFlow;

import app.location.country.CountryDetector;
import app.location.country.IpCountryProvider;

import logging.Logger;

import region.info.CountryInfo;

import util.date.AppContextHolder;
import util.date.DayCountUtils;
import util.date.SoftwareIdProvider;

public class ActivationDataReader implements ISPActivationDataReader, SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = "ActivationDataReader";

    /**
     * The identifier and version-name fields start null and are filled lazily by their getters. An
     * empty stored value leaves the field empty, so the next call reads prefs again.
     */
    private String aid;
    private String gaid;
    private String softwareId;
    private String lastVersionName;
    private String currentVersionName;

    /**
     * These are 0 until read. Their getters treat any value of 0 or less as not yet loaded.
     */
    private long lastVersionCode;
    private long currentVersionCode;

    /**
     * -1 means not loaded. getFirstOpenTime reads fstopen only while this field is not positive.
     */
    private long firstOpenTime = DEFAULT_LONG_VALUE;
    /**
     * Set only by initLastVersion and cleared by appExit. It is never persisted.
     */
    private boolean isFirstOpenAfterUpdate = false;

    /**
     * In-memory copy of install_flag. Only a true value is kept here.
     */
    private boolean installSuccFlag = false;

    private boolean isFirstOpen = false;

    /**
     * The cast assumes the instance registered with the interface companion is this class. Any
     * other implementation throws ClassCastException here.
     */
    public static ActivationDataReader getInstance() {
        return (ActivationDataReader) ISPActivationDataReader.Companion.getInstance();
    }

    public void init() {
        initData();
    }

    /**
     * Order matters. initLastVersion decides isFirstOpenAfterUpdate and initInstallTime writes
     * insttime, and initFirstOpenTime reads both.
     */
    private void initData() {
        initSoftwareId();
        initLastVersion();
        initInstallTime();
        initFirstOpenTime();
        initOnceInstallTime();
    }

    private void initSoftwareId() {
        // Called for its side effect: when no sid is stored, one is generated and stored here.
        getSoftwareId();
    }

    /**
     * An empty lastver marks the first launch ever. Otherwise, a running versionName that differs
     * from the stored curver marks an upgrade, and equal names change nothing.
     */
    private void initLastVersion() {

        lastVersionName = getLastVersionName();
        lastVersionCode = getLastVersionCode();

        currentVersionName = getCurrentVersionName();
        currentVersionCode = getCurrentVersionCode();

        String nowVersionName = DeviceInfo.getVersionName(AppContextHolder.getContext());
        long nowVersionCode = DeviceInfo.getVersionCode(AppContextHolder.getContext());

        if (TextUtils.isEmpty(lastVersionName)) {
            isFirstOpen = true;
            // 首次启动
            saveVersionInfo(nowVersionName, nowVersionCode, nowVersionName, nowVersionCode);
        } else if (!nowVersionName.equals(currentVersionName)) {
            // 旧版本刷过来缓存的数据，对应业务逻辑为旧版本升级新版本
            saveVersionInfo(currentVersionName, currentVersionCode, nowVersionName, nowVersionCode);
            isFirstOpenAfterUpdate = true;
        }

    }

    /**
     * insttime is written only by an init that finds no positive value. After that it changes only
     * through setDidEntity.
     */
    private void initInstallTime() {
        long installTime = getInstallTime();
        if (installTime > 0) {
            return;
        }
        installTime = System.currentTimeMillis();
        ActivationPrefs.INSTANCE.commitLong("insttime", installTime);
    }

    /**
     * An existing positive fstopen is kept, except on the first open after an upgrade, where it is
     * reset to now.
     */
    private void initFirstOpenTime() {
        firstOpenTime = getFirstOpenTime();
        if (firstOpenTime > 0) {
            if (isFirstOpenAfterUpdate) {
                firstOpenTime = System.currentTimeMillis();
                ActivationPrefs.INSTANCE.commitLong("fstopen", firstOpenTime);
            }
            return;
        }

        // With no fstopen stored, it takes insttime, which initInstallTime has just written. The
        // clock is used only if insttime is still not positive.
        firstOpenTime = getInstallTime();

        if (firstOpenTime <= 0) {
            firstOpenTime = System.currentTimeMillis();
        }

        ActivationPrefs.INSTANCE.commitLong("fstopen", firstOpenTime);
    }

    private void setGaid(String gaid) {
        // Empty input is ignored, so an empty result never overwrites a stored gaid. setAndroidId
        // and the channel setters below use the same guard.
        if (TextUtils.isEmpty(gaid)) {
            return;
        }
        this.gaid = gaid;
        ActivationPrefs.INSTANCE.commitString("gaid", gaid);
    }

    private void setAndroidId(String aid) {
        if (TextUtils.isEmpty(aid)) {
            return;
        }
        this.aid = aid;
        ActivationPrefs.INSTANCE.commitString("aid", aid);
    }

    /**
     * 保存渠道信息
     *
     * @param channel 渠道
     */
    private void setChannel(String channel) {
        Logger.withTag("ActivationDataReader").debug("setChannel: " + channel);
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        ActivationPrefs.INSTANCE.commitString("cha", channel);
    }

    /**
     * 保存子渠道数据
     *
     * @param subChannel 子渠道
     */
    private void setSubChannel(String subChannel) {
        if (TextUtils.isEmpty(subChannel)) {
            return;
        }
        ActivationPrefs.INSTANCE.commitString("sub", subChannel);
    }

    /**
     * 保存 安装信息
     *
     * @param installInfo 安装信息
     */
    private void setInstallInfo(String installInfo) {
        if (TextUtils.isEmpty(installInfo)) {
            return;
        }
        ActivationPrefs.INSTANCE.commitString("instinfo", installInfo);
    }

    @Override
    public String getGaid() {
        // Returns the cached value, else the stored one. It never generates a value, so it stays
        // empty until a fetch delivers one.
        if (!TextUtils.isEmpty(gaid)) {
            return gaid;
        }
        gaid = ActivationPrefs.INSTANCE.getString("gaid", "");
        return gaid;
    }

    /**
     * 获取安卓ID
     */
    @Override
    public String getAndroidId() {
        // Unlike getGaid, a missing value is read from the device and stored on first use.
        if (!TextUtils.isEmpty(aid)) {
            return aid;
        }
        aid = ActivationPrefs.INSTANCE.getString("aid", "");
        if (TextUtils.isEmpty(aid)) {
            aid = DeviceInfo.getAndroidId(AppContextHolder.getContext());
            ActivationPrefs.INSTANCE.commitString("aid", aid);
        }
        return aid;
    }

    @Override
    public long getInstallTime() {
        // Returns DEFAULT_LONG_VALUE (-1) when insttime is not stored.
        return ActivationPrefs.INSTANCE.getLong("insttime", DEFAULT_LONG_VALUE);
    }

    private void setInstallTime(long installTime) {
        if (installTime <= 0) {
            return;
        }
        ActivationPrefs.INSTANCE.commitLong("insttime", installTime);
    }

    @Override
    public long getFirstOpenTime() {
        // A positive cached value is returned without reading prefs.
        if (firstOpenTime > 0) {
            return firstOpenTime;
        }
        firstOpenTime = ActivationPrefs.INSTANCE.getLong("fstopen", DEFAULT_LONG_VALUE);
        return firstOpenTime;
    }

    @Override
    public boolean isFirstOpen() {
        return isFirstOpen;
    }

    /**
     * Clears only the in-memory flags, so both read false until init runs again. Stored version
     * data is left as is.
     */
    public void appExit() {
        isFirstOpenAfterUpdate = false;
        isFirstOpen = false;
    }

    @Override
    public boolean isFirstOpenAfterUpdate() {
        return isFirstOpenAfterUpdate;
    }

    @Override
    public String getLastVersionName() {
        if (!TextUtils.isEmpty(lastVersionName)) {
            return lastVersionName;
        }
        lastVersionName = ActivationPrefs.INSTANCE.getString("lastver", "");
        return lastVersionName;
    }

    private void setLastVersionName(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return;
        }
        lastVersionName = versionName;
        ActivationPrefs.INSTANCE.commitString("lastver", lastVersionName);
    }

    public String getCurrentVersionName() {
        if (!TextUtils.isEmpty(currentVersionName)) {
            return currentVersionName;
        }
        currentVersionName = ActivationPrefs.INSTANCE.getString("curver", "");
        return currentVersionName;
    }

    private void setCurrentVersionName(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return;
        }
        currentVersionName = versionName;
        ActivationPrefs.INSTANCE.commitString("curver", currentVersionName);
    }

    @Override
    public long getLastVersionCode() {

        // When both the cache and lastver_code are not positive, the code is derived from the
        // lastver name.
        if (lastVersionCode > 0) {
            return lastVersionCode;
        }

        lastVersionCode = ActivationPrefs.INSTANCE.getLong("lastver_code", -1L);
        if (lastVersionCode <= 0) {
            lastVersionCode = convertVersionName2Code(getLastVersionName());
        }

        return lastVersionCode;
    }

    public long getCurrentVersionCode() {
        if (currentVersionCode > 0) {
            return currentVersionCode;
        }
        // Returns -1 when curver_code is missing. Unlike getLastVersionCode, there is no fallback
        // to the name.
        currentVersionCode = ActivationPrefs.INSTANCE.getLong("curver_code", -1L);
        return currentVersionCode;
    }

    /**
     * Updates the four fields and the four keys together, so the cached and stored versions agree.
     */
    private void saveVersionInfo(String lastVerName, long lastVerCode, String curVerName, long curVerCode) {
        lastVersionName = lastVerName;
        lastVersionCode = lastVerCode;
        currentVersionName = curVerName;
        currentVersionCode = curVerCode;
        ActivationPrefs.INSTANCE.commitString("lastver", lastVerName);
        ActivationPrefs.INSTANCE.commitLong("lastver_code", lastVerCode);
        ActivationPrefs.INSTANCE.commitString("curver", curVerName);
        ActivationPrefs.INSTANCE.commitLong("curver_code", curVerCode);
    }

    private long convertVersionName2Code(String versionName) {
        String[] split = versionName.split("\\.");
        long versionCode = -1L;
        if (split.length == 4) {
            String strVer = split[0] + preFillInZero(split[1], 2) + preFillInZero(split[2], 2) + preFillInZero(split[3], 3);
            try {
                versionCode = Long.parseLong(strVer);
            } catch (NumberFormatException e) {
                Logger.withTag("ActivationDataReader").error(e);
                versionCode = -1;
            }
        }
        return versionCode;
    }

    private String preFillInZero(String version, int requireLength) {
        int length = version.length();
        int lackZeroNum = requireLength - length;
        if (lackZeroNum <= 0) {
            return version;
        }
        StringBuilder builder = new StringBuilder();
        for (; length < requireLength; length++) {
            builder.append("0");
        }
        builder.append(version);
        return builder.toString();
    }

    @Override
    public String getCountry() {
        return CountryDetector.INSTANCE.getCountryCode(AppContextHolder.getContext());
    }

    @Override
    public CountryInfo getCountryInfo() {
        return CountryDetector.INSTANCE.getCountryInfo(AppContextHolder.getContext());
    }

    @Override
    public StateFlow<CountryInfo> getIpCountryInfo() {
        return IpCountryProvider.INSTANCE.getCountryInfoFlow();
    }

    @Override
    public String getIPCountry() {
        // Returns only what setIpCountry stored. It does not consult IpCountryProvider.
        return ActivationPrefs.INSTANCE.getString("ipcountry", "");
    }

    public void setIpCountry(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return;
        }
        ActivationPrefs.INSTANCE.commitString("ipcountry", countryCode);
    }

    @Override
    public synchronized String getInstallInfo() {
        // Returns UNKNOWN when instinfo was never stored. setInstallInfo skips empty input, so a
        // stored value is never empty.
        return ActivationPrefs.INSTANCE.getString("instinfo", "UNKNOWN");
    }

    @Override
    public String getValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        // The install fetcher takes precedence. Prefs are read only when it is absent or returns
        // an empty value.
        IFetcher fetcher = getFetcher();
        String value = getVal(fetcher, key);

        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        ActivationPrefs prefs = ActivationPrefs.INSTANCE;
        // An absent key returns empty rather than reaching the boolean step, which would give
        // "false".
        if (!prefs.contains(key)) {
            return "";
        }
        // Stored types are probed in this order: string, int, long, boolean. An int or long equal
        // to -1 counts as absent. When nothing earlier matches, the boolean is returned as "true"
        // or "false".
        value = prefs.getString(key, "");

        if (TextUtils.isEmpty(value)) {
            int intVal = prefs.getInt(key, DEFAULT_INT_VALUE);
            if (intVal != DEFAULT_INT_VALUE) {
                value = String.valueOf(intVal);
            }
        }

        if (TextUtils.isEmpty(value)) {
            long longVal = prefs.getLong(key, DEFAULT_LONG_VALUE);
            if (longVal != DEFAULT_LONG_VALUE) {
                value = String.valueOf(longVal);
            }
        }

        if (TextUtils.isEmpty(value)) {
            boolean booleanVal = prefs.getBoolean(key, false);
            value = String.valueOf(booleanVal);
        }

        return value;
    }

    /**
     * A null fetcher yields empty, so getValue goes on to prefs.
     */
    private String getVal(IFetcher fetcher, String key) {
        if (fetcher != null) {
            return fetcher.get(key);
        }
        return "";
    }

    /**
     * 获取渠道号
     */
    @Override
    public synchronized String getChannel() {
        String channel = ActivationPrefs.INSTANCE.getString("cha", "");
        Logger.withTag("ActivationDataReader").debug("getChannel: " + channel);
        // The channel is resolved in this order: the stored cha, then the activation config's
        // default channel, then the literal DEFAULT.
        if (TextUtils.isEmpty(channel)) {
            if (Activation.getInstance().getActivationConfig() != null && !TextUtils.isEmpty(Activation.getInstance().getActivationConfig().getDefaultChannel())) {
                return Activation.getInstance().getActivationConfig().getDefaultChannel();
            }
        }
        return TextUtils.isEmpty(channel) ? "DEFAULT" : channel;
    }

    @Override
    public synchronized String getSubChannel() {
        // Returns UNKNOWN until setSubChannel stores a non-empty value.
        return ActivationPrefs.INSTANCE.getString("sub", "UNKNOWN");
    }

    @Override
    public long getOnceInstallTime() {
        return ActivationPrefs.INSTANCE.getLong("onceinsttime", DEFAULT_LONG_VALUE);
    }

    @Override
    public boolean isRetentionUser() {
        // With no onceinsttime stored, -1 is passed to DayCountUtils as the start time.
        long onceInstallTime = getOnceInstallTime();
        long currentTime = System.currentTimeMillis();
        // Counts as retained only when DayCountUtils reports exactly one day since onceinsttime.
        int daysBetween = DayCountUtils.daysBetween(onceInstallTime, currentTime);
        // 判断次日留存的逻辑
        return daysBetween == 1;
    }

    /**
     * onceinsttime is written by the first init that finds no positive value. Unlike insttime,
     * setDidEntity never changes it.
     */
    private void initOnceInstallTime() {
        long installTime = getOnceInstallTime();
        if (installTime > 0) {
            return;
        }
        installTime = System.currentTimeMillis();
        ActivationPrefs.INSTANCE.commitLong("onceinsttime", installTime);
    }

    @Override
    public synchronized String getSoftwareId() {
        // Synchronized, so concurrent first calls cannot each generate and store a different sid.
        if (!TextUtils.isEmpty(softwareId)) {
            return softwareId;
        }
        softwareId = ActivationPrefs.INSTANCE.getString("sid", "");
        if (TextUtils.isEmpty(softwareId)) {
            softwareId = SoftwareIdProvider.provide();
            ActivationPrefs.INSTANCE.commitString("sid", softwareId);
        }
        return softwareId;
    }

    private void setSoftwareId(String softwareId) {
        if (TextUtils.isEmpty(softwareId)) {
            return;
        }
        this.softwareId = softwareId;
        ActivationPrefs.INSTANCE.commitString("sid", softwareId);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // do nothing
    }

    /**
     * Returns null when no did is stored. Missing times default to 0 here, not to -1 as in
     * getDidGenTime and getInstallTime.
     */
    public DidEntity getDidEntity() {
        String did;
        String abslot;
        long genTime;
        long timeInstall;
        did = ActivationPrefs.INSTANCE.getString("did", "");
        if (TextUtils.isEmpty(did)) {
            return null;
        }
        genTime = ActivationPrefs.INSTANCE.getLong("did_gen_time", 0);
        timeInstall = ActivationPrefs.INSTANCE.getLong("insttime", 0);
        abslot = ActivationPrefs.INSTANCE.getString("abslot", "");
        DidEntity result = new DidEntity(did, genTime, abslot, timeInstall);
        return result;
    }

    /**
     * Each field is written only when the entity's value is set (non-empty or positive) and
     * differs from the stored one, so a partial entity updates only the fields it sets. A positive
     * install time replaces insttime even though init wrote it once.
     */
    public void setDidEntity(DidEntity didEntity) {
        if (didEntity == null) {
            return;
        }

        String localDid = getDid();
        if (!TextUtils.isEmpty(didEntity.getDid()) && !didEntity.getDid().equals(localDid)) {
            ActivationPrefs.INSTANCE.commitString("did", didEntity.getDid());
        }

        String localAbslot = getAbslot();
        if (!TextUtils.isEmpty(didEntity.getAbslot()) && !didEntity.getAbslot().equals(localAbslot)) {
            ActivationPrefs.INSTANCE.commitString("abslot", didEntity.getAbslot());
        }

        long localGenTime = getDidGenTime();
        if (didEntity.getGenTime() > 0 && localGenTime != didEntity.getGenTime()) {
            ActivationPrefs.INSTANCE.commitLong("did_gen_time", didEntity.getGenTime());
        }

        long localInstallTime = getInstallTime();
        if (didEntity.getInstallTime() > 0 && localInstallTime != didEntity.getInstallTime()) {
            ActivationPrefs.INSTANCE.commitLong("insttime", didEntity.getInstallTime());
        }
    }

    @Override
    public String getDid() {
        return ActivationPrefs.INSTANCE.getString("did", "");
    }

    @Override
    public long getDidGenTime() {
        return ActivationPrefs.INSTANCE.getLong("did_gen_time", DEFAULT_LONG_VALUE);
    }

    /**
     * Non-positive values are logged but not stored, so who keeps its last positive value.
     */
    public void setWho(int who) {
        Log.d(TAG, "setWho: " + who);
        if (who <= 0) {
            return;
        }
        ActivationPrefs.INSTANCE.commitInt("who", who);
    }

    public int getWho() {
        return ActivationPrefs.INSTANCE.getInt("who", 0);
    }

    /**
     * A known gaid is delivered synchronously on the calling thread. Otherwise a new thread is
     * started and the result arrives later on the main thread. Because the listener field is read
     * when the result arrives, a later call replaces the listener of a fetch that is still
     * running.
     */
    public void startGaidFetcher(GaidFetcherThread.GaidFetcherListener listener) {
        gaid = getGaid();
        iGaidFetcherListener = listener;
        if (TextUtils.isEmpty(gaid)) {
            GaidFetcherThread thread = new GaidFetcherThread();
            thread.setListener(innerIGaidFetcherListener);
            thread.start();
        } else {
            listener.onGaidFetched(gaid);
        }
    }

    private GaidFetcherThread.GaidFetcherListener iGaidFetcherListener;
    private GaidFetcherThread.GaidFetcherListener innerIGaidFetcherListener = new GaidFetcherThread.GaidFetcherListener() {
        @Override
        public void onGaidFailed() {
            if (iGaidFetcherListener != null) {
                iGaidFetcherListener.onGaidFailed();
            }
        }

        @Override
        public void onGaidFetched(String newGaid) {
            setGaid(newGaid);
            if (iGaidFetcherListener != null) {
                iGaidFetcherListener.onGaidFetched(newGaid);
            }
        }
    };

    public void setInstallFlag(boolean flag) {
        installSuccFlag = flag;
        ActivationPrefs.INSTANCE.commitBoolean("install_flag", flag);
    }

    public boolean getInstallFlag() {
        // Only true is cached, so while the flag is false each call reads install_flag again.
        if (!installSuccFlag) {
            installSuccFlag = ActivationPrefs.INSTANCE.getBoolean("install_flag", false);
        }
        return installSuccFlag;
    }

    /**
     * Stores any value, including zero or negative ones, unlike setWho.
     */
    public void setInstallWho(int who) {
        ActivationPrefs.INSTANCE.commitInt("install_who", who);
    }

    public int getInstallWho() {
        return ActivationPrefs.INSTANCE.getInt("install_who", 0);
    }

    /**
     * Stores the value as given, with no empty check.
     */
    public void setInstallChannel(String channel) {
        ActivationPrefs.INSTANCE.commitString("install_channel", channel);
    }

    public String getInstallChannel() {
        return ActivationPrefs.INSTANCE.getString("install_channel", "");
    }

    private IFetcher getFetcher() {
        return ISPInstallManager.Companion.getFetcher();
    }

    /**
     * UNKNOWN stands for a null fetcher or an empty pub. forceRefreshChannelInfo refuses to store
     * it.
     */
    private String getPub(IFetcher fetcher) {
        String result = "UNKNOWN";
        if (fetcher != null) {
            String pub = fetcher.getPub();
            if (!TextUtils.isEmpty(pub)) {
                result = pub;
            }
        }
        return result;
    }

    /**
     * Same UNKNOWN fallback as getPub.
     */
    private String getSubpub(IFetcher fetcher) {
        String result = "UNKNOWN";
        if (fetcher != null) {
            String subPub = fetcher.getSubpub();
            if (!TextUtils.isEmpty(subPub)) {
                result = subPub;
            }
        }
        return result;
    }

    /**
     * Same UNKNOWN fallback as getPub.
     */
    private String getReferrer(IFetcher fetcher) {
        String result = "UNKNOWN";
        if (fetcher != null) {
            String ref = fetcher.getReferrer();
            if (!TextUtils.isEmpty(ref)) {
                result = ref;
            }
        }
        return result;
    }

    public boolean forceRefreshChannelInfo(IFetcher fetcher) {
        // A supplied fetcher with an empty pub stops the refresh. A null argument does not stop
        // it.
        if (fetcher != null && TextUtils.isEmpty(fetcher.getPub())) {
            return false;
        }
        // The argument is used only for the check above. The stored values always come from the
        // fetcher the install manager holds now.
        fetcher = getFetcher();
        if (fetcher == null) {
            return false;
        }
        String oldPub = ActivationPrefs.INSTANCE.getString("cha", "");
        String newPub = getPub(fetcher);
        Logger.withTag("ActivationDataReader").debug("forceRefreshChannelInfo: old - " + oldPub + ", new - " + newPub);
        // Writes only when the pub is new and known. For example, with cha "a" stored and pub "b",
        // it writes instinfo, cha, sub and who and returns true. A pub of "a" or UNKNOWN returns
        // false and writes nothing.
        if (!oldPub.equals(newPub) && !"UNKNOWN".equals(newPub)) {
            String ref = getReferrer(fetcher);
            setInstallInfo(ref);
            setChannel(newPub);
            setSubChannel(getSubpub(fetcher));
            setWho(fetcher.who());
            return true;
        }
        return false;
    }

    @Override
    public String getAbslot() {
        return ActivationPrefs.INSTANCE.getString("abslot", "");
    }

    /**
     * getValue treats this as an absent int, so a stored -1 cannot be told apart from no value.
     */
    public static int DEFAULT_INT_VALUE = -1;

    /**
     * Returned by the long getters for a missing key. The checks for positive values treat it as
     * unset.
     */
    public static long DEFAULT_LONG_VALUE = -1;
}
