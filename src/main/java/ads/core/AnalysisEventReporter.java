/*
 * Supplies the analysis-event settings to the shared reporter base: the record class, the
 * executor, the reporter name and a last-report time. The executor and timestamp are static, so
 * every instance shares them, and both timestamp accessors lock on the class object.
 */
package ads.core;

import android.content.Context;

import app.util3.NamedThreadFactory;

import com.huawei.openalliance.ab.ppskit.db.bean.AnalysisEventRecord;
import com.huawei.openalliance.ab.ppskit.db.bean.EventRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AnalysisEventReporter extends BaseEventReporter2
{
    public static final Executor executor;
    public static long lastReportTime;

    static
    {
        // Core size 0, maximum 1 and an unbounded queue mean at most one thread ever exists, so
        // queued reports run one at a time in order. The idle thread exits after 60 seconds.
        executor = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("Analysis-Event"));
    }

    public AnalysisEventReporter(Context context, LocalStore reportContext)
    {
        super(context, reportContext);
    }

    @Override
    public Class<? extends EventRecord> getEventRecordClass()
    {
        return AnalysisEventRecord.class;
    }

    @Override
    public Executor getExecutor()
    {
        return executor;
    }

    @Override
    public String getReporterName()
    {
        return "AnalysisEventReporter";
    }

    @Override
    public long getLastReportTime()
    {
        long time;
        synchronized (AnalysisEventReporter.class)
        {
            time = lastReportTime;
        }
        return time;
    }

    @Override
    public void setLastReportTime(long reportTime)
    {
        synchronized (AnalysisEventReporter.class)
        {
            lastReportTime = reportTime;
        }
    }
}
