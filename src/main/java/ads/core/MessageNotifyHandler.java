/*
 * Handles requests to register or unregister for persistent messages of one name on behalf of a
 * package. The request JSON must contain msg_name and msg_action; getString throws JSONException
 * when either is missing. Registering adds a MessageForwarder to PersistentMessageCenter. The
 * forwarder turns each later message into a JSON payload and sends it back through the caller's
 * callback. Unregistering removes every listener for that package and name, and any other action
 * is ignored.
 */
package ads.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.msgnotify.PersistentMessageCenter;

import ads.notify.MessageListener;
import ads.notify.MessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNotifyHandler extends AdSlotBase {

    public MessageNotifyHandler() {
        super("message_notify_handler");
    }

    @Override
    public void execute(Context context, String pkgName, String requestId, String request, a_2 callback)
            throws JSONException {
        // execute itself sends nothing back; results reach the caller only through the forwarder.
        JSONObject jsonObject = new JSONObject(request);
        String msgName = jsonObject.getString("msg_name");
        String msgAction = jsonObject.getString("msg_action");
        if (TextUtils.equals(msgAction, "msg_register")) {
            PersistentMessageCenter.getInstance()
                    .a(pkgName, msgName,
                            new MessageForwarder(pkgName, apiName, callback));
        } else if (TextUtils.equals(msgAction, "msg_unregister")) {
            PersistentMessageCenter.getInstance().unregisterAll(pkgName, msgName);
        }
    }

    /**
     * Bound to one package and callback; a payload that builds to an empty string is dropped
     * instead of being sent.
     */
    public class MessageForwarder implements MessageListener {

        public String packageName;
        public String requestId;
        public a_2 callbackHandle;

        public MessageForwarder(String pkgName, String requestId, a_2 callback) {
            this.callbackHandle = callback;
            this.packageName = pkgName;
            this.requestId = requestId;
        }

        @Override
        public void onMessageReceived(String msgName, Intent payload) {
            String jsonObject = MessageUtils.buildPayload(packageName, msgName, payload);
            if (!TextUtils.isEmpty(jsonObject)) {
                // Every forwarded message carries code 200.
                sendResult(callbackHandle, requestId, 200, jsonObject);
            }

        }
    }
}
