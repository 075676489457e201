/*
 * Fetches install-referrer details through the Huawei HMS install referrer client and records the
 * outcome as string keys in the shared result JSON. run opens the connection, and the listener
 * callbacks write a status, plus the referrer and two timestamps on success. They then close the
 * client and release the done latch so a thread blocked in waitForResult can continue. parseStatus
 * and statusName move statuses between int codes and strings, while parseReferrer and toJson
 * convert between the stored JSON and InstallReferrerInfo. A thrown failure falls back to a
 * missing_dependency status if none was recorded yet.
 */
package com.kochava.dase;

import android.content.Context;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

final class HuaweiReferrerHandler implements Runnable {
  public static final int STATUS_GATHERED_ENDED = -1;
  public static final int STATUS_GATHERED = 0;
  public static final int STATUS_SERVICE_UNAVAILABLE = 1;
  public static final int STATUS_FEATURE_NOT_SUPPORTED = 2;
  public static final int STATUS_DEV_ERROR = 3;
  public static final int STATUS_TIMEOUT = 4;
  public static final int STATUS_INTEGRATION_FAILURE = 5;
  public static final int STATUS_NOT_GATHERED = 6;
  public static final int STATUS_NO_DATA = 7;

  // start shared
  public static int parseStatus(String statusString) {
    // Maps a stored status string back to its code, and any string not listed, such as "unknown",
    // yields STATUS_NOT_GATHERED. The switch dereferences the argument, so it must not be null,
    // which parseReferrer checks first.
    int status = STATUS_NOT_GATHERED;

    switch (statusString) {
      case "not_gathered":   status = STATUS_NOT_GATHERED;       break; // not used in parsing
      case "ok":             status = STATUS_GATHERED;           break;
      case "service_unavailable": status = STATUS_SERVICE_UNAVAILABLE;break;
      case "feature_not_supported":status = STATUS_FEATURE_NOT_SUPPORTED;break;
      case "developer_error":status = STATUS_DEV_ERROR;          break;
      case "timed_out":      status = STATUS_TIMEOUT;            break;
      case "no_data":        status = STATUS_NO_DATA;            break;
      case "service_disconnected":status = STATUS_GATHERED_ENDED;break;
      case "missing_dependency":status = STATUS_INTEGRATION_FAILURE;break;
    }

    return status;
  }

  public static String statusName(final int status) {
    // Inverse of parseStatus: a code outside the listed constants, for example 42, keeps the
    // default not_gathered.
    String value = "not_gathered";

    switch (status) {
      case STATUS_NOT_GATHERED:       value = "not_gathered";       break;
      case STATUS_GATHERED:           value = "ok";                 break;
      case STATUS_SERVICE_UNAVAILABLE:value = "service_unavailable";break;
      case STATUS_FEATURE_NOT_SUPPORTED:value = "feature_not_supported";break;
      case STATUS_DEV_ERROR:          value = "developer_error";    break;
      case STATUS_TIMEOUT:            value = "timed_out";          break;
      case STATUS_GATHERED_ENDED:     value = "service_disconnected";break;
      case STATUS_NO_DATA:            value = "no_data";            break;
      case STATUS_INTEGRATION_FAILURE:    value = "missing_dependency";break;
    }

    return value;
  }

  private final Context context;
  /**
   * Starts at one and is released by whichever listener callback, or the failure path in run,
   * counts it down first; later counts have no effect.
   */
  public final CountDownLatch done = new CountDownLatch(1);
  /**
   * Collects the keys the callbacks write: status, and on success referrer, install_begin_time and
   * referrer_click_time.
   */
  public final JSONObject result = new JSONObject();
  // end shared

  public HuaweiReferrerHandler(final Context context) {
    this.context = context;
  }

  /**
   * Only fills a status when none was recorded, so an earlier specific outcome such as no_data
   * survives a later exception.
   */
  private void fillMissingStatus() {
    //noinspection VariableNotUsedInsideIf
    if (ab_2.a(result.opt("status")) == null) {
      ab_2.a("status", statusName(STATUS_INTEGRATION_FAILURE), result);
    }
  }

  /**
   * The outcome is delivered through the listener callbacks rather than returned from
   * startConnection; failures while building the client or starting the connection go to the outer
   * catch.
   */
  @Override
  public void run() {
    try {
      final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
      client.startConnection(new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(final int responseCode) {
          try {
            Tracker.log(5, "HRH", "onInstallRefe", "Setup Finished", "Response Code: " + responseCode);

            // Response codes 0 to 3 map to ok, service_unavailable, feature_not_supported and
            // developer_error. Any other code writes no status here, so parseReferrer later
            // reports not_gathered or timed_out.
            switch (responseCode) {
              case 0: { // OK
                try {
                  final ReferrerDetails response = client.getInstallReferrer();
                  // A null details object leaves status unset, with the same later outcome as an
                  // unknown response code.
                  if (response != null) {
                    ab_2.a("status", statusName(STATUS_GATHERED), result);
                    ab_2.a("referrer", response.getInstallReferrer(), result);
                    ab_2.a("install_begin_time", response.getInstallBeginTimestampSeconds(), result);
                    ab_2.a("referrer_click_time", response.getReferrerClickTimestampSeconds(), result);
                  }
                } catch (final IOException ex) {
                  // An IOException from getInstallReferrer is recorded as no_data rather than the
                  // catch-all missing_dependency.
                  ab_2.a("status", statusName(STATUS_NO_DATA), result);
                }

                break;
              }

              case 1: { // service unavailable
                ab_2.a("status", statusName(STATUS_SERVICE_UNAVAILABLE), result);
                break;
              }

              case 2: { // feature not supported
                ab_2.a("status", statusName(STATUS_FEATURE_NOT_SUPPORTED), result);
                break;
              }

              case 3: { // developer error
                ab_2.a("status", statusName(STATUS_DEV_ERROR), result);
              }
            }

            // The connection is closed once the outcome is recorded, whatever the response code
            // was.
            client.endConnection();
          } catch (final Throwable ex) {
            Tracker.log(4, "HRH", "onInstallRefe", ex);
            // A throw partway through may have written nothing yet, so missing_dependency is
            // recorded. The connection is still closed, with its own errors swallowed, so the
            // latch below is reached.
            fillMissingStatus();
            try {
              client.endConnection();
            } catch (final Throwable ignored) {
            }
          }

          // Released after the result is written, so a thread returning from waitForResult sees
          // the filled result.
          done.countDown();
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
          try {
            Tracker.log(5, "HRH", "onInstallRefe", "Disconnected");
            // If this arrives after setup finished, the status already recorded is kept. An extra
            // countDown on a latch already at zero does nothing.
            if (ab_2.a(result.opt("status")) == null) {
              ab_2.a("status", statusName(STATUS_GATHERED_ENDED), result);
            }
            client.endConnection();
          } catch (final Throwable ex) {
            Tracker.log(4, "HRH", "onInstallRefe", ex);
            fillMissingStatus();
          }

          done.countDown();
        }
      });
    } catch (final Throwable ex) {
      // Building the client or starting the connection threw, so the status falls back to
      // missing_dependency unless one was already written.
      Tracker.log(5, "HRH", "run", ex);
      fillMissingStatus();
      done.countDown(); // unblock waiting thread
    }
  }

  // start shared

  public static InstallReferrerInfo parseReferrer(final JSONObject source, final boolean onTimeOut) {
    // A missing status means no callback wrote one: onTimeOut picks timed_out, otherwise
    // not_gathered. For example, {} with onTimeOut true gives STATUS_TIMEOUT, while
    // {"status":"ok"} gives STATUS_GATHERED either way.
    final String statusString = ab_2.a(source.opt("status"));
    final int status = (statusString != null
            ? parseStatus(statusString)
            : (onTimeOut
            ? STATUS_TIMEOUT
            : STATUS_NOT_GATHERED));

    final int attemptCount = ab_2.b(source.opt("attempt_count"), -1);
    final double duration = ab_2.a(source.opt("duration"), -1.0);

    // Referrer fields are read only for an ok status; every other status uses the short
    // constructor, which sets an empty referrer and -1 times.
    if (status == STATUS_GATHERED) {
      final String referrer = ab_2.a(source.opt("referrer"), "");
      final long   installBeginTime = ab_2.b(source.opt("install_begin_time"), -1);
      final long   referrerClickTime = ab_2.b(source.opt("referrer_click_time"), -1);

      return new InstallReferrerInfo(referrer, installBeginTime, referrerClickTime, status, attemptCount, duration);
    }

    return new InstallReferrerInfo(status, attemptCount, duration);
  }

  public static JSONObject toJson(final InstallReferrerInfo rInfo) {
    final JSONObject json = new JSONObject();

    ab_2.a("status", statusName(rInfo.status), json);
    ab_2.a("attempt_count", rInfo.attemptCount, json);
    ab_2.a("duration", rInfo.duration, json);

    // Only an ok status with a non-empty referrer passes, so a no_data record is written as
    // status, attempt count and duration alone.
    if (rInfo.hasResult() && rInfo.isValid()) {
      ab_2.a("referrer", rInfo.referrer, json);
      ab_2.a("install_begin_time", rInfo.installBeginTime, json);
      ab_2.a("referrer_click_time", rInfo.referrerClickTime, json);
    }

    return json;
  }

  /**
   * Blocks until done is released or the timeout passed to await elapses; an interrupt is logged
   * and the method returns early. Nothing tells the caller which case happened, so the outcome is
   * only in result.
   */
  public void waitForResult(final double maxWaitSeconds) {
    try {
      done.await(ab_2.a(maxWaitSeconds), TimeUnit.MILLISECONDS);
    } catch (final InterruptedException ex) {
      Tracker.log(5, "HRH", "waitOnLock", ex);
    }
  }
  // end shared
}
