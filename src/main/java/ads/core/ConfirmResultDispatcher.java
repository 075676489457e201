/*
 * Extends ReportEventListener with calls to request a confirmation for a slot and file, forward a
 * result code, and send a URL.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.client.ConfirmResultReq;

public interface ConfirmResultDispatcher extends ReportEventListener {
    void requestConfirm(String slotId, String filePath, ConfirmResultReq event, AppResultCallback callback);

    void notifyCode(String s, int res);

    void sendResult(String key, String url);
}
