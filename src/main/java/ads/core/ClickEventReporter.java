/*
 * Click-event specialization of BaseEventReporter2 that supplies its hooks: the ClickEventRecord
 * class, a fixed name, one shared executor and a last-report timestamp. The executor and the
 * timestamp are static, so every instance shares them.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.db.bean.ClickEventRecord;
import com.huawei.openalliance.ab.ppskit.db.bean.EventRecord;

import app.util3.NamedThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ClickEventReporter extends BaseEventReporter2 {
    /**
     * Core size 0, maximum 1 and an unbounded queue mean tasks run one at a time on at most one
     * thread, which exits after 60 seconds without work.
     */
    public static final Executor executor = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("Click-Event"));
    /**
     * Static and shared by every instance; the getter and setter both lock on the class object so
     * reads see the latest write.
     */
    public static long lastReportTime = 0L;

    public ClickEventReporter(Context context, LocalStore localStore) {
        super(context, localStore);
    }

    @Override
    public long getLastReportTime() {
        synchronized (ClickEventReporter.class) {
            return lastReportTime;
        }
    }

    @Override
    public Class<? extends EventRecord> getRecordClass() {
        return ClickEventRecord.class;
    }

    @Override
    public String getName() {
        return "ClickEventReporter";
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public void setLastReportTime(long timeStamp) {
        synchronized (ClickEventReporter.class) {
            lastReportTime = timeStamp;
        }
    }
}
