/*
 * Persists LocalChannelInfo objects as JSON strings in one SharedPreferences file, keyed by
 * channel id, behind a lazily created shared instance. The constructor migrates that preferences
 * name first and then opens the file. putChannelInfo serializes a value and commits it under
 * readWriteLock. getChannelInfo reads and parses one entry through readInstallChannel, which never
 * returns null. It then queues removeExpiredChannels in the background, which deletes entries that
 * fail to parse or report themselves invalid.
 */
package ads.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ads.core.Logger;
import ads.core.LocalChannelInfoStore;

import com.huawei.openalliance.ab.ppskit.beans.metadata.LocalChannelInfo;

import java.util.Iterator;
import java.util.Map;

import app.util3.AppContexts;
import app.util3.AsyncExecutor;
import app.util3.JsonUtil;

public class InstallChannelStore implements LocalChannelInfoStore {
    /**
     * SharedPreferences name
     */
    private static final String PPS_INSTALL_CHANNEL = "HiAdSharedPreferences_Channels";

    public static final byte[] INSTANCE_LOCK = new byte[0];

    public static LocalChannelInfoStore instance = null;

    public Context mContext;

    public final byte[] readWriteLock = new byte[0];

    public final SharedPreferences mSp;

    public InstallChannelStore(Context context) {
        // The migration runs before the preferences are opened, so mSp sees the file as it stands
        // after migration.
        new DEMigrationHandler(context).migrateSharedPreferences(PPS_INSTALL_CHANNEL);
        mContext = AppContexts.getAppContext(context);
        mSp = mContext.getSharedPreferences(PPS_INSTALL_CHANNEL, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public static LocalChannelInfoStore obtain(Context context) {
        return getInstance(context);
    }

    /**
     * Public singleton access method
     *
     * @param mContext Context
     * @return LocalChannelInfoStore
     */
    public static LocalChannelInfoStore getInstance(Context mContext) {
        // The lock makes concurrent first callers share one instance; only the context from the
        // first call is used, and later contexts are ignored.
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new InstallChannelStore(mContext);
            }

            return instance;
        }
    }

    /**
     * Store channel body
     *
     * @param mChannelId channel id
     * @param mChannel   {@link LocalChannelInfo}
     * @return true if save to sp successfully, otherwise false.
     */
    @Override
    public boolean putChannelInfo(final String mChannelId, final LocalChannelInfo mChannel) {
        Logger.i("KitSpHandler", "saveInstallChannel, key:%s", mChannelId);
        // A null or empty id, or a null value, stores nothing and reports false.
        if (TextUtils.isEmpty(mChannelId) || mChannel == null) {
            return false;
        }
        // If serialization yields an empty string, false is returned instead of writing an empty
        // entry that a later read would treat as missing.
        final String channelBody = JsonUtil.toJson(mChannel);
        if (TextUtils.isEmpty(channelBody)) {
            Logger.w("KitSpHandler", "channel info is null");
            return false;
        }
        // Uses the same lock as readInstallChannel, so a read cannot run while a write is being
        // committed.
        synchronized (this.readWriteLock) {
            final SharedPreferences.Editor ed = mSp.edit();
            ed.putString(mChannelId, channelBody);
            ed.commit();
            return true;
        }
    }

    /**
     * Fetch Channel body
     *
     * @param mChannelId channel id
     * @return LocalChannelInfo
     */
    @Override
    public LocalChannelInfo getChannelInfo(final String mChannelId) {
        LocalChannelInfo channel = readInstallChannel(mChannelId);
        // readInstallChannel does not check isValid, so expiry is enforced only by this sweep; the
        // value returned here was read before the sweep and may already be expired.
        AsyncExecutor.executeCal(new Runnable() {
            public void run() {
                removeExpiredChannels();
            }
        });
        return channel;
    }

    /**
     * Remove expire channel
     */
    public final void removeExpiredChannels() {
        // Works on a snapshot of every stored entry; keys are channel ids and values are the JSON
        // bodies written by putChannelInfo.
        Map all = mSp.getAll();
        if (all != null && all.size() > 0) {
            SharedPreferences.Editor ed = mSp.edit();

            Map.Entry entry;
            for (Iterator it = all.entrySet().iterator(); it.hasNext(); ) {
                entry = (Map.Entry) it.next();
                LocalChannelInfo channelInfo = JsonUtil.fromJson((String) entry.getValue(), LocalChannelInfo.class);
                // Removes an entry when its JSON cannot be parsed or its isValid returns false;
                // all removals go into a single commit below.
                if (channelInfo == null || !channelInfo.isValid()) {
                    ed.remove((String) entry.getKey());
                }
            }

            ed.commit();
        }

    }

    /**
     * Fetch channel from sp
     *
     * @param mChannelId channel id
     * @return channel body
     */
    public final LocalChannelInfo readInstallChannel(String mChannelId) {
        Logger.i("KitSpHandler", "getInstallChannel, key:%s", mChannelId);
        // Every failure path returns this fresh object rather than null, with status and
        // expireTime set to mark the outcome.
        LocalChannelInfo channel = new LocalChannelInfo();
        if (TextUtils.isEmpty(mChannelId)) {
            // An empty id gives status 5 and expireTime -1.
            channel.setStatus(5);
            channel.setExpireTime(-1L);
            return channel;
        }

        synchronized (this.readWriteLock) {
            SharedPreferences sp = mContext.getSharedPreferences(PPS_INSTALL_CHANNEL, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            String channelBody = sp.getString(mChannelId, null);
            if (TextUtils.isEmpty(channelBody)) {
                Logger.w("KitSpHandler", "channel info do not exist");
                // A missing entry and an unparseable entry (below) both give status 6 and
                // expireTime -1.
                channel.setStatus(6);
                channel.setExpireTime(-1L);
                return channel;
            }

            LocalChannelInfo parsed = JsonUtil.fromJson(channelBody, LocalChannelInfo.class);
            if (parsed == null) {
                Logger.w("KitSpHandler", "channel info can not be parsed");
                channel.setStatus(6);
                channel.setExpireTime(-1L);
                return channel;
            }
            channel = parsed;
            // Status 0 overwrites any status stored in the JSON, so a successful read always
            // reports 0.
            channel.setStatus(0);
            return channel;
        }
    }

}
