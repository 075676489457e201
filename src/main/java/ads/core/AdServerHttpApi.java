/*
 * Declares the HTTP calls the ad service makes to its backends, one method per endpoint. Each
 * method carries a ServerKey naming the server it targets plus the ApiRequest marker, and takes a
 * typed request body, a header map and a cookie map, returning a Response wrapping the matching
 * response bean. Only requestAdContent and requestAppData take an extra leading boolean marked
 * RequestFlag. Events and analytics share EventReportRsp as their response type.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.server.AdContentReq;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.AnalysisReportReq;
import com.huawei.openalliance.ab.ppskit.beans.server.AppConfigReq;
import com.huawei.openalliance.ab.ppskit.beans.server.AppConfigRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.AppDataCollectionReq;
import com.huawei.openalliance.ab.ppskit.beans.server.AppDataCollectionRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.EventReportReq;
import com.huawei.openalliance.ab.ppskit.beans.server.EventReportRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.InstallAuthReq;
import com.huawei.openalliance.ab.ppskit.beans.server.InstallAuthRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.PermissionReq;
import com.huawei.openalliance.ab.ppskit.beans.server.PermissionRsp;
import com.huawei.openalliance.ab.ppskit.net.http.Response;

import java.util.Map;

/**
 * No implementation is shown here; callers get an instance from whatever processes these
 * annotations, so method and parameter annotations must stay in this order and shape.
 */
public interface AdServerHttpApi {

	@ServerKey(value = "configServer")
	@ApiRequest
	Response<AppConfigRsp> requestConfig(@ParamMarker AppConfigReq request,
			@HeaderMap Map<String, String> headers, @RequestCookies Map<String, String> params);

	@ServerKey(value = "eventServer")
	@ApiRequest
	Response<EventReportRsp> requestEvent(@ParamMarker EventReportReq request,
			@HeaderMap Map<String, String> headers, @RequestCookies Map<String, String> params);

	@ServerKey(value = "installAuthServer")
	@ApiRequest
	Response<InstallAuthRsp> requestInstallAuth(@ParamMarker InstallAuthReq request,
			@HeaderMap Map<String, String> headers, @RequestCookies Map<String, String> params);

	/**
	 * The boolean is passed ahead of the request body; callers must supply it on every ad content
	 * request.
	 */
	@ServerKey(value = "adxServer")
	@ApiRequest
	Response<AdContentRsp> requestAdContent(@RequestFlag boolean flag, @ParamMarker AdContentReq request,
			@HeaderMap Map<String, String> headers, @RequestCookies Map<String, String> params);

	/**
	 * Returns the same response type as requestEvent even though its request type differs.
	 */
	@ServerKey(value = "analyticsServer")
	@ApiRequest
	Response<EventReportRsp> requestAnalytics(@ParamMarker AnalysisReportReq request,
			@HeaderMap Map<String, String> headers, @RequestCookies Map<String, String> params);

	/**
	 * Same parameter layout as requestAdContent, with the extra RequestFlag boolean first.
	 */
	@ServerKey(value = "appDataServer")
	@ApiRequest
	Response<AppDataCollectionRsp> requestAppData(@RequestFlag boolean flag, @ParamMarker AppDataCollectionReq request,
			@HeaderMap Map<String, String> headers, @RequestCookies Map<String, String> params);

	@ServerKey(value = "permissionServer")
	@ApiRequest
	Response<PermissionRsp> requestPermission(@ParamMarker PermissionReq request,
			@HeaderMap Map<String, String> headers, @RequestCookies Map<String, String> params);

}
