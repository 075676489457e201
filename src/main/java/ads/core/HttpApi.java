package ads.core;

import com.huawei.openalliance.ab.ppskit.net.http.Response;

/**
 * Sends one request per url and type and returns the body as a String response.
 */
public interface HttpApi {
    @MethodInfo
    Response<String> request(@Encrypted(enabled = true) String url, @ApiMarker int type);
}
