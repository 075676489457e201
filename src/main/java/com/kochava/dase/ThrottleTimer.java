/*
 * Lets one action through per interval window and tells later callers how long remains.
 */
package com.kochava.dase;

final class ThrottleTimer {
  private double intervalSeconds = 0.0;

  private boolean windowStarted = false;
  private long windowStartMillis = 0L;

  public ThrottleTimer() {

  }

  /**
   * With a 2.5 s interval, the first call in a window returns 0 and a call 1000 ms after the
   * window start returns 1500. From 2500 ms a new window opens and returns 0 again, and a negative
   * interval returns -1.
   */
  public synchronized long getWaitMillis() {
    if (intervalSeconds < -0.0001) {
      return -1L;
    }

    if (ab_2.a(Double.valueOf(0.0), Double.valueOf(intervalSeconds))){
      return 0L;
    }

    final long nowMillis = ab_2.d();
    final long intervalMillis = Math.round(intervalSeconds * 1000.0);

    if (nowMillis >= (windowStartMillis + intervalMillis)) {
      windowStartMillis = nowMillis;
      windowStarted = false;
    }

    if (!windowStarted) {
      windowStarted = true;
      return 0L;
    } else {
      return (windowStartMillis + intervalMillis - nowMillis);
    }
  }

  public synchronized void setIntervalSeconds(final double intervalSeconds) {
    this.intervalSeconds = intervalSeconds;
  }
}
