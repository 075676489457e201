/*
 * Stores a record for each close event per package, and from rules kept as JSON in a settings
 * store derives a time that it writes back with setSize. onSuccess inserts a timestamped record
 * and passes a cutoff, built by addDelay from now and getWidth, to deleteUserCloseRecords. It then
 * runs updateReduceDisturb. onFailure keeps a per-day counter in the settings store. Both
 * callbacks run their store work on AsyncExecutor.
 */
package ads.core;

import android.content.Context;

import ads.db.AppConfigManager;
import ads.db.DaoProvider;

import app.util3.AsyncExecutor;
import app.util3.DateFormatCache;
import app.util3.JsonUtil;
import app.util3.StringUtils;

import com.huawei.openalliance.ab.ppskit.beans.metadata.ReduceDisturbRule;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Rule;
import com.huawei.openalliance.ab.ppskit.db.bean.UserCloseRecord;

import java.util.Date;
import java.util.List;

public class UserCloseTracker implements PackageResultListener
{
    public UserCloseRecordDao recordStore;
    public AdCacheStore settingsStore = null;

    public UserCloseTracker(Context context)
    {
        this.settingsStore = AppConfigManager.getCacheStore(context);
        this.recordStore = DaoProvider.getUserCloseRecordDao(context);
    }

    @Override
    public void onSuccess(String packageName)
    {
        UserCloseRecord record = new UserCloseRecord();
        record.w(DateFormatCache.currentTimeMillis());
        record.x(DateFormatCache.formatNow("yyyy-MM-dd HH:mm:ss"));
        record.y(packageName);
        // The cutoff is computed on the calling thread, so it reflects the moment of the close
        // rather than when the background task runs.
        long time = DateFormatCache.addDelay(new Date(), settingsStore.getWidth(packageName)).getTime();
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run()
            {
                recordStore.insertUserCloseRecord(record);
                recordStore.deleteUserCloseRecords(time);
                updateReduceDisturb(packageName);
            }
        });
    }

    public final void updateReduceDisturb(String packageName)
    {
        String strategy = settingsStore.getDescription(packageName);
        if (!StringUtils.isEmpty(strategy))
        {
            ReduceDisturbRule rule = JsonUtil.parseJson(strategy, ReduceDisturbRule.class);
            if (rule == null)
            {
                // A strategy that cannot be parsed, or one without a rule list, leaves the stored
                // value unchanged.
                return;
            }

            List<Rule> list = rule.getRuleList();
            if (list == null)
            {
                return;
            }

            // maxDelay starts at 0, so when no rule qualifies the stored value is just the current
            // time.
            long maxDelay = 0L;
            long currentTime = DateFormatCache.currentTimeMillis();
            for (Rule item : list)
            {
                // For each rule that passes isRuleMatched, the records between its addDelay start
                // and now are counted. If the count lies within j() to k(), the largest d() is
                // kept. For example, qualifying rules with d() 300 and 600 store currentTime plus
                // 600.
                if (!isRuleMatched(packageName, item))
                {
                    continue;
                }

                long time = DateFormatCache.addDelay(new Date(), item.a()).getTime();
                int count = recordStore.queryUserCloseRecords(packageName, time, currentTime).size();
                if (count >= item.j() && count <= item.k() && maxDelay <= item.d())
                {
                    maxDelay = item.d();
                }
            }
            settingsStore.setSize(packageName, maxDelay + currentTime);
        }
    }

    public final boolean isRuleMatched(String packageName, Rule rule)
    {
            // A rule counts only when its a() value lies between 1 and the package's getWidth
            // value and j(), k() and d() are all positive. For example, a width of 7 accepts a()
            // values from 1 to 7.
            if (rule == null)
            {
                return false;
            }
            else if (rule.a() <= settingsStore.getWidth(packageName) && rule.a() >= 1)
            {
                if (rule.j() <= 0)
                {
                    return false;
                }
                else if (rule.k() <= 0)
                {
                    return false;
                }
                else
                {
                    return rule.d() > 0L;
                }
            }
            else
            {
                return false;
            }
    }

    @Override
    public void onFailure(String packageName)
    {
        AsyncExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // If getRegion does not return today's yyyy-MM-dd date, setSummary gets today and
                // setStatus gets 0. Then setStatus gets getHeight plus one.
                String today = DateFormatCache.formatNow("yyyy-MM-dd");
                if (!today.equals(settingsStore.getRegion(packageName)))
                {
                    settingsStore.setSummary(packageName, today);
                    settingsStore.setStatus(packageName, 0);
                }

                settingsStore.setStatus(packageName, settingsStore.getHeight(packageName) + 1);
            }
        });
    }

    /**
     * These static helpers only forward to the fields and to updateReduceDisturb.
     */
    public static UserCloseRecordDao getRecordStore(UserCloseTracker tracker)
    {
        return tracker.recordStore;
    }

    public static void callUpdateReduceDisturb(UserCloseTracker tracker, String packageName)
    {
        tracker.updateReduceDisturb(packageName);
    }

    public static AdCacheStore getSettingsStore(UserCloseTracker tracker)
    {
        return tracker.settingsStore;
    }
}
