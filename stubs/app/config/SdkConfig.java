// Stand-in for the flat-ads SDK's SdkConfig (not in the repo): its base url is the app's backend
// setting (system property app.backend.url, which the local backend sets), so the SDK's requests go
// there instead of its own server (without the setting's trailing slash, as the SDK's paths begin
// with one); without it the SDK keeps its built-in host.
package app.config;

public class SdkConfig {
    private String baseUrl = System.getProperty("app.backend.url", "").replaceAll("/$", "");

    public String getBaseUrl() { return baseUrl; }

    public void setDebug(boolean debug) { }
}
