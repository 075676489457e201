/*
 * Supplies the impression-specific parts that BaseEventReporter2 asks for: a reporter name, the
 * ImpEventRecord class, a shared executor and a timestamp. The timestamp is static, so every
 * instance shares it, and reads and writes lock on the class object.
 */
package ads.core;

import android.content.Context;

import app.util3.NamedThreadFactory;
import com.huawei.openalliance.ab.ppskit.db.bean.EventRecord;
import com.huawei.openalliance.ab.ppskit.db.bean.ImpEventRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImpEventReporter extends BaseEventReporter2 {
    /**
     * Core size 0, max size 1 and an unbounded queue mean at most one worker runs queued tasks one
     * at a time, and it ends after 60 idle seconds.
     */
    public static final Executor executor = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("Imp-Event"));
    public static long timestamp = 0;
    public ImpEventReporter(Context context, LocalStore reportContext) {
        super(context, reportContext);
    }

    @Override
    public String getReporterName() {
        return "ImpEventReporter";
    }

    @Override
    public long getTimestamp() {
        synchronized (ImpEventReporter.class) {
            return timestamp;
        }
    }

    @Override
    public void setTimestamp(long timestamp) {
        synchronized (ImpEventReporter.class) {
            ImpEventReporter.timestamp = timestamp;
        }
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public Class<? extends EventRecord> getRecordClass() {
        return ImpEventRecord.class;
    }
}
