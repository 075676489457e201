// Stand-in for the Vungle SDK's ad report store (the SDK is not available here): it keeps the
// reports saved into it in memory.
package r80;

import app.vision.AdSettings;

import java.util.ArrayList;
import java.util.List;

public class ReportRepository {
    private final List<AdSettings> reports = new ArrayList<>();

    /** A result the store hands back; get() gives it. */
    public interface FutureResult<T> {
        T get();
    }

    public synchronized FutureResult<List<AdSettings>> getAllReports() {
        List<AdSettings> all = new ArrayList<>(reports);
        return () -> all;
    }

    public synchronized FutureResult<List<AdSettings>> getPendingReports() {
        List<AdSettings> pending = new ArrayList<>();
        for (AdSettings report : reports) {
            if (report.getStatus() != AdSettings.SENT) pending.add(report);
        }
        return () -> pending;
    }

    public synchronized void save(AdSettings report) throws Storage.StorageException {
        if (!reports.contains(report)) reports.add(report);
    }

    public synchronized void markSent(AdSettings report) throws Storage.StorageException {
        report.setStatus(AdSettings.SENT);
    }
}
