/*
 * Gathers Google Play install-referrer details through the installreferrer library and records
 * them as string keys in the shared result JSON, in the same shape as HuaweiReferrerHandler plus
 * optional newer fields. run starts the connection. On OK the listener writes the status,
 * referrer, timestamps and any fields the loaded library supports, then closes the client and
 * counts down done so waitForResult returns. parseReferrer turns that JSON into an InstallReferrer
 * and substitutes a caller-given fallback referrer when gathering did not succeed. toJson writes
 * an InstallReferrer back out.
 */
package com.kochava.dase;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

final class InstallReferrerHandler implements Runnable {
  public static final int STATUS_GATHERED_ENDED = -1;
  public static final int STATUS_GATHERED = 0;
  public static final int STATUS_SERVICE_UNAVAILABLE = 1;
  public static final int STATUS_FEATURE_NOT_SUPPORTED = 2;
  public static final int STATUS_DEV_ERROR = 3;
  public static final int STATUS_TIMEOUT = 4;
  public static final int STATUS_INTEGRATION_FAILURE = 5;
  public static final int STATUS_NOT_GATHERED = 6;

  // start shared
  public static int parseStatus(String statusString) {
    // Unlike the Huawei variant there is no no_data code, so a stored "no_data" string falls to
    // the default and reads as not_gathered.
    int status = STATUS_NOT_GATHERED;

    switch (statusString) {
      case "not_gathered":   status = STATUS_NOT_GATHERED;       break; // not used in parsing
      case "ok":             status = STATUS_GATHERED;           break;
      case "service_unavailable": status = STATUS_SERVICE_UNAVAILABLE;break;
      case "feature_not_supported":status = STATUS_FEATURE_NOT_SUPPORTED;break;
      case "developer_error":status = STATUS_DEV_ERROR;          break;
      case "timed_out":      status = STATUS_TIMEOUT;            break;
      case "service_disconnected":status = STATUS_GATHERED_ENDED;break;
      case "missing_dependency":status = STATUS_INTEGRATION_FAILURE;break;
    }

    return status;
  }

  public static String statusName(final int status) {
    // Codes outside this class's constants, such as 7, come out as not_gathered.
    String value = "not_gathered";

    switch (status) {
      case STATUS_NOT_GATHERED:       value = "not_gathered";       break;
      case STATUS_GATHERED:           value = "ok";                 break;
      case STATUS_SERVICE_UNAVAILABLE:value = "service_unavailable";break;
      case STATUS_FEATURE_NOT_SUPPORTED:value = "feature_not_supported"; break;
      case STATUS_DEV_ERROR:          value = "developer_error";    break;
      case STATUS_TIMEOUT:            value = "timed_out";          break;
      case STATUS_GATHERED_ENDED:     value = "service_disconnected";break;
      case STATUS_INTEGRATION_FAILURE:value = "missing_dependency"; break;
    }

    return value;
  }

  private final Context context;
  public final CountDownLatch done = new CountDownLatch(1);
  /**
   * Collects status and, on OK, referrer, both client timestamps and whichever optional fields the
   * loaded library could supply.
   */
  public final JSONObject result = new JSONObject();
  // end shared

  public InstallReferrerHandler(final Context context) {
    this.context = context;
  }

  /**
   * Called only from catch blocks and leaves any status already written, so a throw after the OK
   * branch recorded ok keeps ok.
   */
  private void fillMissingStatus() {
    //noinspection VariableNotUsedInsideIf
    if (ab_2.a(result.opt("status")) == null) {
      ab_2.a("status", statusName(STATUS_INTEGRATION_FAILURE), result);
    }
  }

  /**
   * The outcome arrives through the listener callbacks, not from startConnection; failures while
   * building the client or connecting go to the outer catch.
   */
  @Override
  public void run() {
    try {
      final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
      client.startConnection(new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(final int responseCode) {
          try {
            Tracker.log(5, "IRH", "onInstallRefe", "Setup Finished", "Response Code: " + responseCode);

            // Any response code other than the four handled here writes no status, so
            // parseReferrer later falls back to timed_out or not_gathered, or to the fallback
            // referrer.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
              final ReferrerDetails response = client.getInstallReferrer();
              if (response != null) {
                ab_2.a("status", statusName(STATUS_GATHERED), result);
                ab_2.a("referrer", response.getInstallReferrer(), result);
                ab_2.a("install_begin_time", response.getInstallBeginTimestampSeconds(), result);
                ab_2.a("referrer_click_time", response.getReferrerClickTimestampSeconds(), result);

                // The probes run in order and the first missing method ends the block. With a
                // library lacking only getInstallVersion, google_play_instant and both server
                // times are already written and only install_version is absent.
                try {
                  // newer library methods are probed by reflection so older library versions still work
                  response.getClass().getMethod("getGooglePlayInstantParam");
                  ab_2.a("google_play_instant", response.getGooglePlayInstantParam(), result);

                  response.getClass().getMethod("getInstallBeginTimestampServerSeconds");
                  ab_2.a("install_begin_server_time", response.getInstallBeginTimestampServerSeconds(), result);

                  response.getClass().getMethod("getReferrerClickTimestampServerSeconds");
                  ab_2.a("referrer_click_server_time", response.getReferrerClickTimestampServerSeconds(), result);

                  response.getClass().getMethod("getInstallVersion");
                  ab_2.a("install_version", response.getInstallVersion(), result);
                } catch (final Throwable ignored) {
                  Tracker.log(2, "IRH", "onInstallRefe", "Old version of google installreferrer library detected, upgrade to version 2.1 or newer for full functionality.");
                }
              }
            } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
              ab_2.a("status", statusName(STATUS_SERVICE_UNAVAILABLE), result);
            } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
              ab_2.a("status", statusName(STATUS_FEATURE_NOT_SUPPORTED), result);
            } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR) {
              ab_2.a("status", statusName(STATUS_DEV_ERROR), result);
            }
            // Closed for handled and unhandled response codes alike once the result is written.
            client.endConnection();
          } catch (final Throwable ex) {
            Tracker.log(4, "IRH", "onInstallRefe", ex);
            fillMissingStatus();
            // The nested endConnection has its errors swallowed so the latch below is still
            // reached.
            try {
              client.endConnection();
            } catch (final Throwable ignored) {
            }
          }

          // Released last, so the result is fully written before waitForResult returns.
          done.countDown();
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
          try {
            Tracker.log(5, "IRH", "onInstallRefe", "Disconnected");
            // If this arrives after setup finished, the status already recorded is kept. Extra
            // countDown calls are ignored.
            if (ab_2.a(result.opt("status")) == null) {
              ab_2.a("status", statusName(STATUS_GATHERED_ENDED), result);
            }
            client.endConnection();
          } catch (final Throwable ex) {
            Tracker.log(4, "IRH", "onInstallRefe", ex);
            fillMissingStatus();
          }

          done.countDown();
        }
      });
    } catch (final Throwable ex) {
      // Building the client or starting the connection threw, so the status falls back to
      // missing_dependency unless one was already written.
      Tracker.log(5, "IRH", "run", ex);
      fillMissingStatus();
      done.countDown(); // unblock waiting thread
    }
  }

  // start shared

  public static InstallReferrer parseReferrer(final JSONObject source,
                                              final boolean onTimeOut,
                                              final String fallbackReferrer) {
    final String statusString = ab_2.a(source.opt("status"));
    // Without a stored status the default depends on onTimeOut. A stored string always wins, even
    // "timed_out" when onTimeOut is false.
    int status = (onTimeOut
            ? STATUS_TIMEOUT
            : STATUS_NOT_GATHERED);

    if (statusString != null) {
      status = parseStatus(statusString);
    }

    final int attemptCount = ab_2.b(source.opt("attempt_count"), -1);
    final double duration = ab_2.a(source.opt("duration"), -1.0);


    // Defaults for a non-ok record: -1 marks absent times and an empty string an absent version.
    // toJson skips negative server times and an empty installVersion.
    long   installBeginTime = -1;
    long   referrerClickTime = -1;
    long   installBeginServerTime = -1;
    long   referrerClickServerTime = -1;
    String referrer = "";
    Boolean googlePlayInstant = null;
    String installVersion = "";
    boolean usingFallbackReferrer = false;

    if (status == STATUS_GATHERED) {
      referrer = ab_2.a(source.opt("referrer"), "");
      installBeginTime = ab_2.b(source.opt("install_begin_time"), -1);
      installBeginServerTime = ab_2.b(source.opt("install_begin_server_time"), -1);
      referrerClickTime = ab_2.b(source.opt("referrer_click_time"), -1);
      referrerClickServerTime = ab_2.b(source.opt("referrer_click_server_time"), -1);
      googlePlayInstant = ab_2.b(source.opt("google_play_instant"));
      installVersion = ab_2.a(source.opt("install_version"), "");
    } else if (fallbackReferrer != null && !fallbackReferrer.isEmpty()) {
      // Gathering failed but a non-empty fallback was given, so the record becomes a successful
      // one. Client times are 0 rather than -1, server times stay -1 and the fallback flag is set.
      // Example: status "service_unavailable" with fallback "utm_source=x" yields ok with referrer
      // "utm_source=x".
      status = STATUS_GATHERED;
      referrer = fallbackReferrer;
      installBeginTime = 0;
      referrerClickTime = 0;
      usingFallbackReferrer = true;
    }

    return new InstallReferrer(referrer, installBeginTime, installBeginServerTime, referrerClickTime, referrerClickServerTime, status, googlePlayInstant, installVersion, usingFallbackReferrer, attemptCount, duration);
  }

  public static JSONObject toJson(final InstallReferrer rInfo) {
    final JSONObject json = new JSONObject();

    // Status, attempt count and duration are written for every record; the remaining keys depend
    // on isValid below.
    ab_2.a("status", statusName(rInfo.status), json);
    ab_2.a("attempt_count", rInfo.attemptCount, json);
    ab_2.a("duration", rInfo.duration, json);
    // Optional fields are left out when unset: a null googlePlayInstant, negative server times or
    // an empty installVersion. A valid fallback-built record therefore writes its referrer and
    // zero client times but no server times.
    if (rInfo.isValid()) {
      ab_2.a("referrer", rInfo.referrer, json);
      ab_2.a("install_begin_time", rInfo.installBeginTime, json);
      ab_2.a("referrer_click_time", rInfo.referrerClickTime, json);

      if (rInfo.googlePlayInstant != null) {
        ab_2.a("google_play_instant", rInfo.googlePlayInstant, json);
      }

      if (rInfo.installBeginServerTime >= 0) {
        ab_2.a("install_begin_server_time", rInfo.installBeginServerTime, json);
      }

      if (rInfo.referrerClickServerTime >= 0) {
        ab_2.a("referrer_click_server_time", rInfo.referrerClickServerTime, json);
      }

      if (!rInfo.installVersion.isEmpty()) {
        ab_2.a("install_version", rInfo.installVersion, json);
      }
    }

    return json;
  }

  /**
   * Blocks until done is released or the timeout passed to await elapses; an interrupt is logged
   * and the method returns early, and the outcome is only in result.
   */
  public void waitForResult(final double maxWaitSeconds) {
    try {
      done.await(ab_2.a(maxWaitSeconds), TimeUnit.MILLISECONDS);
    } catch (final InterruptedException ex) {
      Tracker.log(5, "IRH", "waitOnLock", ex);
    }
  }
  // end shared
}
