/*
 * Declares three configuration fetches, for consent, kit and app install list settings, each
 * taking a request bean and a header map and returning a Response around the matching response
 * bean. Each method names its server key through ServiceEndpoint, and only the consent fetch also
 * takes a cookie map.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.server.AppInsListConfigReq;
import com.huawei.openalliance.ab.ppskit.beans.server.AppInsListConfigRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.ConsentConfigReq;
import com.huawei.openalliance.ab.ppskit.beans.server.ConsentConfigRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.KitConfigReq;
import com.huawei.openalliance.ab.ppskit.beans.server.KitConfigRsp;
import com.huawei.openalliance.ab.ppskit.net.http.Response;

import java.util.Map;

public interface ConfigService {

    @RequestMarker
    @ServiceEndpoint(value = "consentConfigServer")
    Response<ConsentConfigRsp> fetchConsentConfig(@ParamMarker ConsentConfigReq param, @RequestHeaders Map<String, String> header, @RequestCookies Map<String, String> cookie);

    @RequestMarker
    @ServiceEndpoint(value = "kitConfigServer")
    Response<KitConfigRsp> fetchKitConfig(@ParamMarker KitConfigReq param, @RequestHeaders Map<String, String> header);

    @RequestMarker
    @ServiceEndpoint(value = "appInsListConfigServer")
    Response<AppInsListConfigRsp> fetchAppInsListConfig(@ParamMarker AppInsListConfigReq param, @RequestHeaders Map<String, String> header);
}
