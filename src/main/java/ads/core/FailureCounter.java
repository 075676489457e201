/*
 * Counts failures in one process-wide instance and marks it unavailable once the count exceeds
 * maxFailures. recordResult decides between failure and success through
 * RiskResultChecker.hasPrivateKeyEntry. Successes lower the count, never below zero, but do not
 * set available back to true.
 */
package ads.core;

public class FailureCounter {

    public static final String TAG;

    public boolean available;

    public int failureCount;

    public int maxFailures;

    /**
     * Created by the first getInstance call; the maxFailures value passed to any later call is
     * ignored.
     */
    public static FailureCounter instance;

    /**
     * Empty array used only as the monitor for getInstance; the instance methods synchronize on
     * the instance itself.
     */
    public static final byte[] LOCK;

    static {
        TAG = "vc";
        LOCK = new byte[0];
    }

    public FailureCounter(int maxFailures) {
        this.maxFailures = maxFailures;
        this.failureCount = 0;
        this.available = true;
    }

    public static FailureCounter getInstance(int maxFailures) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new FailureCounter(maxFailures);
            }
            return instance;
        }
    }

    public synchronized void recordFailure() {
        // Example with maxFailures 2: the third failure in a row raises the count to 3, which
        // exceeds 2 and switches available off.
        if (++this.failureCount > this.maxFailures) {
            this.available = false;
        }
        Logger.info(TAG, "failure count: " + this.failureCount);
    }

    public synchronized void recordResult(String result) {
        if (!RiskResultChecker.hasPrivateKeyEntry(result)) {
            recordFailure();
        } else {
            recordSuccess();
        }
    }

    public synchronized void recordSuccess() {
        if (--this.failureCount < 0) {
            this.failureCount = 0;
        }
        Logger.info(TAG, "failure count: " + this.failureCount);
    }

    public synchronized boolean isAvailable() {
        return this.available;
    }
}
