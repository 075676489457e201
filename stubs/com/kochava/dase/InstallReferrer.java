// Stand-in for the Kochava SDK's install referrer result (the SDK is not available here): the
// values the referrer handler gathered, and whether they hold a referrer.
package com.kochava.dase;

final class InstallReferrer {
    final String referrer;
    final long installBeginTime;
    final long installBeginServerTime;
    final long referrerClickTime;
    final long referrerClickServerTime;
    final int status;
    final Boolean googlePlayInstant;
    final String installVersion;
    final boolean usingFallbackReferrer;
    final int attemptCount;
    final double duration;

    InstallReferrer(String referrer, long installBeginTime, long installBeginServerTime, long referrerClickTime,
                    long referrerClickServerTime, int status, Boolean googlePlayInstant, String installVersion,
                    boolean usingFallbackReferrer, int attemptCount, double duration) {
        this.referrer = referrer;
        this.installBeginTime = installBeginTime;
        this.installBeginServerTime = installBeginServerTime;
        this.referrerClickTime = referrerClickTime;
        this.referrerClickServerTime = referrerClickServerTime;
        this.status = status;
        this.googlePlayInstant = googlePlayInstant;
        this.installVersion = installVersion;
        this.usingFallbackReferrer = usingFallbackReferrer;
        this.attemptCount = attemptCount;
        this.duration = duration;
    }

    boolean isValid() {
        return status == InstallReferrerHandler.STATUS_GATHERED && !referrer.isEmpty();
    }
}
