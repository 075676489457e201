/*
 * Reports a status string with a success flag, an error code and a sync flag.
 */
package ads.core;

public interface StatusCallback {
    // 状态回调
    void onStatus(String status, boolean isSuccess, int errorCode, boolean isSync);
}
