// Stand-in for the bytedance SDK class HttpResponse: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.net;

public class HttpResponse<T0> {
    public String getBody() { return null; }
    public int getCode() { return 0; }
    public long getDuration() { return 0; }
    public java.util.Map getHeaders() { return null; }
    public java.lang.String getMessage() { return null; }
    public boolean isSuccess() { return false; }
    public boolean isSuccessful() { return false; }
}
