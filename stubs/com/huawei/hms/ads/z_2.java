// Stand-in for the huawei SDK class z_2 (a JS-bridge command): a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public interface z_2 {
    km_2.a_2 Code();
    java.lang.Object Code(android.content.Context context, java.lang.String content);
    void Code(java.lang.String value);
    void V(java.lang.String value);
    void execute(android.content.Context context, java.lang.String content,
            com.huawei.openalliance.ab.ipc.RemoteCallResultCallback<java.lang.String> callback) throws org.json.JSONException;
}
