/*
 * Declares how a service reports its name, builds a request string from context, type, body,
 * method and token, and resolves a header value.
 */
package ads.core;

import android.content.Context;

public interface ServiceInfoProvider {

    String getServiceName();

    String buildRequest(Context context, String serviceType, String body, String method, String token);

    String getHeaderValue(String headerKey, String headerValue);
}
