/*
 * Creates and caches one LocalStore per integer type, and can touch every store in a fixed type
 * list with an event type. getReporter looks in a SparseArray of soft references, so a store can
 * be rebuilt after the garbage collector clears it. createReporter maps a few types to dedicated
 * classes and sends every other type to ConfigValueReader.
 */
package ads.core;

import android.content.Context;
import android.util.SparseArray;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class ReporterFactory {
    /**
     * reportAll visits the stores in this list's order; types 3, 9 and 8 have no case of their own
     * and get a ConfigValueReader.
     */
    public static List<Integer> reporterTypes = new ArrayList<>();
    public static SparseArray<SoftReference<LocalStore>> reporterCache = new SparseArray<>();

    static {
        reporterTypes.add(1);
        reporterTypes.add(16);
        reporterTypes.add(-1);
        reporterTypes.add(60);
        reporterTypes.add(7);
        reporterTypes.add(3);
        reporterTypes.add(9);
        reporterTypes.add(12);
        reporterTypes.add(8);
    }

    public static void reportAll(String eventType, Context context) {
        if (context == null) {
            return;
        }
        for (Integer reporterType : reporterTypes) {
            int reporterType2 = reporterType.intValue();
            // getReporter cannot return null here, because every branch of createReporter
            // constructs an object.
            getReporter(context, reporterType2).touch(eventType);
        }
    }

    public static LocalStore getReporter(Context context, int reporterType) {
        LocalStore localStore = null;
        SoftReference<LocalStore> softReference = reporterCache.get(reporterType);
        if (softReference != null) {
            localStore = softReference.get();
        }
        // For example, if the soft reference for type 7 has been cleared, get() returns null, a
        // new AdType7LocalStore is built and stored under 7 again.
        if (localStore == null && (localStore = createReporter(context, reporterType)) != null) {
            reporterCache.put(reporterType, new SoftReference<>(localStore));
        }
        return localStore;
    }

    // Picks the store implementation for the given ad type.
    public static LocalStore createReporter(Context context, int reporterType) {
        // Types 1 and 16 both use SplashLocalStore, told apart by the type passed to its
        // constructor.
        switch (reporterType) {
            case -1:
                return new GlobalLocalStore(context);
            case 1:
                return new SplashLocalStore(context, 1);
            case 7:
                return new AdType7LocalStore(context);
            case 12:
                return new RecordSpec(context);
            case 16:
                return new SplashLocalStore(context, 16);
            case 60:
                return new ReportConfig(context);
            default:
                // Any type without its own case, such as 3, 8 or 9, gets a ConfigValueReader
                // carrying that type.
                return new ConfigValueReader(context, reporterType);
        }
    }
}
