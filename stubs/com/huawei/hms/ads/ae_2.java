// Stand-in for the huawei SDK class ae_2 (JS-bridge helpers): a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class ae_2 {
    /** The slot id of a JS-bridge request, or null when it names none. */
    public static java.lang.String V(java.lang.String content) {
        try {
            return new org.json.JSONObject(content).optString("slotId", null);
        } catch (org.json.JSONException | NullPointerException e) {
            return null;
        }
    }

    /** Runs a JS-bridge command; the stand-in kit serves no ad, so it answers nothing. */
    public static class a_2 implements Runnable {
        public a_2(android.content.Context context, z_2 task, String slotId, String content,
                com.huawei.openalliance.ab.ipc.RemoteCallResultCallback<String> callback) { }

        @Override
        public void run() { }
    }
}
