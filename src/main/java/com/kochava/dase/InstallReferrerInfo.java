/*
 * Holds one parsed install-referrer outcome: the referrer and its two timestamps, plus the status
 * code, attempt count and duration. Its private status codes share their values with
 * HuaweiReferrerHandler's constants, whose parseReferrer builds it.
 */
package com.kochava.dase;

final class InstallReferrerInfo {
  private static final int STATUS_OK = 0;
  private static final int STATUS_FEATURE_NOT_SUPPORTED = 2;
  private static final int STATUS_INTEGRATION_FAILURE = 5;
  private static final int STATUS_NO_DATA = 7;

  public final String referrer;
  public final long installBeginTime;
  public final long referrerClickTime;

  public final int status;
  public final int attemptCount;
  public final double duration;

  public InstallReferrerInfo(final String referrer,
                             final long installBeginTime,
                             final long referrerClickTime,
                             final int status,
                             final int attemptCount,
                             final double duration)
  {
    this.referrer         = referrer;
    this.installBeginTime = installBeginTime;
    this.referrerClickTime= referrerClickTime;
    this.status           = status;
    this.attemptCount     = attemptCount;
    this.duration         = duration;
  }

  /**
   * Used for non-ok outcomes, with an empty referrer and both times at -1.
   */
  public InstallReferrerInfo(final int status,
                             final int attemptCount,
                             final double duration)
  {
    this.referrer         = "";
    this.installBeginTime = -1;
    this.referrerClickTime= -1;
    this.status           = status;
    this.attemptCount     = attemptCount;
    this.duration         = duration;
  }

  public boolean isValid() {
    return status == STATUS_OK && !referrer.isEmpty();
  }

  /**
   * no_data counts as a result though it holds no referrer, so hasResult is true while isValid is
   * false.
   */
  public boolean hasResult() {
    return status == STATUS_OK || status == STATUS_NO_DATA;
  }

  /**
   * Only feature_not_supported and missing_dependency rule out a retry; a timeout or unavailable
   * service still allows one.
   */
  public boolean canRetry() {
    return status != STATUS_FEATURE_NOT_SUPPORTED && status != STATUS_INTEGRATION_FAILURE;
  }
}
