/*
 * Declares the calls made to the ad server: fetching ad content, ad sources, app configuration,
 * third-party report links and permissions, reporting events and app collections, and requesting
 * install authorization. Each method takes plain request values or parameter beans and returns a
 * response bean. fetchAdContent is the only one that wraps its result in a Response.
 * InstallAuthManager obtains an implementation from ServiceManagerFactory and uses only
 * requestInstallAuth.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.metadata.AdEvent;
import com.huawei.openalliance.ab.ppskit.beans.metadata.AdTimeStatistics;
import com.huawei.openalliance.ab.ppskit.beans.metadata.AppCollection;
import com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.AppConfigRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.AppDataCollectionRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.EventReportRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.InstallAuthReq;
import com.huawei.openalliance.ab.ppskit.beans.server.InstallAuthRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.PermissionRsp;
import com.huawei.openalliance.ab.ppskit.beans.server.ThirdReportRsp;
import com.huawei.openalliance.ab.ppskit.net.http.Response;
import com.huawei.openalliance.ab.ppskit.sourcefetch.SourceParam;

import ads.fetch.SourceResult;

import java.util.List;

/**
 * Requests sent to the ad server.
 */
public interface AdServerApi {
    /**
     * Latitude arrives as a String while longitude is a long, so callers must convert each
     * location value separately before the call.
     */
    Response<AdContentRsp> fetchAdContent(String requestId, String userCountry,
                    int type, AdSlotParam slotParam, List<String> acSignStrings,
                    List<String> installedApks, List<String> installDeniedPkgs,
                    String userLat, long userLon, List<Long> locationTimes, AdTimeStatistics adTimeStatistics);

    SourceResult fetchSource(SourceParam adSourceParam);

    AppConfigRsp fetchAppConfig(String pkgName, String countryCode, String language);

    ThirdReportRsp fetchThirdReport(String slotId, String links);

    /**
     * Events and app collections are sent as lists under one request id per call.
     */
    EventReportRsp reportEvents(String requestId, List<AdEvent> events);
    AppDataCollectionRsp reportAppCollection(String requestId, List<AppCollection> appCollections);
    PermissionRsp fetchPermission(String pkgName, String countryCode, String requestId, String timestamp,String slotId);
    /**
     * InstallAuthManager calls this after it has filled the request with the APK digest, file
     * size, app name, package name and signature.
     */
    InstallAuthRsp requestInstallAuth(InstallAuthReq installAuthReq);
}
